/*
 * Packs many small callbacks into one Function1 class. kind picks the branch, first and second are
 * the two captured values, and the single call argument is cast to whatever that branch expects.
 * Most kinds pass all three values to a static helper and return its result. The others do their
 * work inline: a 500 ms click throttle, four date pickers that set a view model's selected date
 * and then clear the picker flag, and a handler that starts a background job and clears a state.
 * The casts are unchecked, so pairing a kind with captures of other types fails with
 * ClassCastException when the callback is called. Any kind not listed, not just 29, falls to the
 * else branch.
 */
package app.core2

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.accessibility.AccessibilityEvent
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.scopeNetLife
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import androidx.savedstate.serialization.SavedStateConfiguration
import app.lambdas.RouteTypeInfo
import calendar.CalendarDayData
import com.telnerix.ads.gromore.feed.ForwardingFunction
import com.telnerix.call.data.FocusItem
import com.telnerix.call.service.A11yService
import com.telnerix.call.service.core.onFocusEvent
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.common.numberpicker.animateItemPicker
import com.telnerix.call.ui.focus.FocusRecordViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.BackgroundSyncCoroutine
import java.time.LocalDate
import java.time.YearMonth
import kotlin.jvm.internal.Ref

class DispatchingFunction1(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Casts to generic function and state types cannot be checked at runtime, so a wrong type
     * argument surfaces only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (first as ThrottleTimer).let { t ->
            val action = second as (Any?) -> Unit
            // This is wall-clock time in milliseconds, compared against the time stored in the
            // timer's value.
            val now = System.currentTimeMillis()
            // Drop calls that arrive within 500 ms of the last accepted one.
            if (now - t.value > 500L) {
                // The time is recorded only for accepted calls. For example, with a last accepted
                // call at 1000, a call at 1400 gives 400 and is dropped, a call at exactly 1500
                // gives 500 and is also dropped because the test is strict, and a call at 1501 is
                // run and moves the stored time to 1501.
                t.value = now
                action(arg)
            }
            // Unit is returned whether or not the action ran, so the caller cannot tell that a
            // call was dropped.
            Unit
        }
        // Kinds 1 to 22 only cast first, second and arg and forward them to the named helper,
        // returning whatever it returns.
        1 -> SerializableSaverKt.a9fZx(first as RouteTypeInfo, second as SavedStateConfiguration, arg as Bundle)
        2 -> InfiniteTransitionKt.B4yQp(first as InfiniteTransition, second as InfiniteTransition.TransitionAnimationState<*, *>, arg as DisposableEffectScope)
        3 -> SuspendAnimationKt.c3T8v(first as Function2<*, *, *>, second as TwoWayConverter<*, *>, arg as AnimationScope<*, *>)
        4 -> Transition.B4yQp(first as CoroutineScope, second as Transition<*>, arg as DisposableEffectScope)
        5 -> TransitionKt.x2NmP(first as Transition<*>, second as Transition<*>, arg as DisposableEffectScope)
        6 -> TransitionKt.Np4Zo(first as Transition<*>, second as Transition.DeferredAnimation<*, *>, arg as DisposableEffectScope)
        7 -> TransitionKt.d8Rq5(first as Transition<*>, second as Transition.TransitionAnimationState<*, *>, arg as DisposableEffectScope)
        8 -> ContextMenuAreaKt.c3T8v(first as Function0<Unit>, second as ContextMenuState, arg as Offset)
        9 -> SelectionContainerKt.F8oLp(first as CoroutineScope, second as Clipboard, arg as AnnotatedString)
        10 -> SelectionManager.B4yQp(first as SelectionManager, second as Function1<*, *>, arg as Selection)
        11 -> SelectionManagerKt.B4yQp(first as SelectionManager, second as ContextMenuState, arg as ContextMenuScope)
        12 -> SelectionManager_androidKt.Np4Zo(first as SelectionManager, second as Context, arg as TextContextMenuBuilderScope)
        // The third value is cast to a nullable Throwable, so a null argument passes through here.
        13 -> Recomposer.d8Rq5(first as Recomposer, second as Throwable, arg as Throwable?)
        // arg is passed with no cast in this kind and the next, so any value reaches the helper.
        14 -> Recomposer.B4yQp(first as ControlledComposition, second as MutableScatterSet<*>, arg)
        15 -> Operations.a9fZx(first as Operations, second as String, arg)
        16 -> `SnapshotStateList$Companion$CREATOR$1`.a9fZx(first as Parcel, second as ClassLoader?, arg as Int)
        17 -> FontFamilyResolverImpl.c3T8v(first as FontFamilyResolverImpl, second as TypefaceRequest, arg as Function1<*, *>)
        18 -> TypefaceRequestCache.a9fZx(first as TypefaceRequestCache, second as TypefaceRequest, arg as TypefaceResult)
        19 -> EditProcessor.a9fZx(first as EditCommand, second as EditProcessor, arg as EditCommand)
        20 -> NavController.c3T8v(first as NavDestination, second as NavController, arg as NavOptionsBuilder)
        21 -> NavHostKt.V5kZo(first as State<*>, second as ComposeNavigator, arg as DisposableEffectScope)
        22 -> NavHostKt.k7RmN(first as NavHostController, second as LifecycleOwner, arg as DisposableEffectScope)
        23 -> {
            // Day picker: the tapped day's date becomes the selected date before the picker flag
            // is set to false, so the date is already in place when the flag changes.
            val model = first as DailyStatsViewModel
            val showPicker = second as MutableState<Boolean>
            val selected = arg as CalendarDayData
            model.selectedDate.value = selected.date
            showPicker.value = false
            Unit
        }
        24 -> {
            val model = first as MonthUsageViewModel
            val showPicker = second as MutableState<Boolean>
            val month = arg as YearMonth
            // A YearMonth has no day, so the first day of that month is used, and atDay(1) is
            // valid for every month.
            val date = month.atDay(1)
            model.selectedDate.value = date
            showPicker.value = false
            Unit
        }
        25 -> {
            val model = first as WeekUsageViewModel
            val showPicker = second as MutableState<Boolean>
            // The week picker stores the tapped day itself, not a computed start of week.
            val selected = arg as CalendarDayData
            model.selectedDate.value = selected.date
            showPicker.value = false
            Unit
        }
        26 -> {
            val model = first as YearUsageViewModel
            val showPicker = second as MutableState<Boolean>
            // The Int argument is taken as a year and turned into January 1 of that year, and
            // LocalDate.of throws DateTimeException for a year outside LocalDate's range.
            val date = LocalDate.of(arg as Int, 1, 1)
            model.selectedDate.value = date
            showPicker.value = false
            Unit
        }
        27 -> onFocusEvent(first as Ref.BooleanRef, second as A11yService, arg as AccessibilityEvent)
        28 -> animateItemPicker(first as CoroutineScope, second as Animatable<Float, AnimationVector1D>, arg as Float)
        else -> {
            // The else branch handles every kind not matched above, so it expects a
            // FocusRecordViewModel, a MutableState and a FocusItem.
            val vm = first as FocusRecordViewModel
            val del = second as MutableState<Any?>
            val item = arg as FocusItem
            // The job gets the view model and the item, and its returned scope has a callback set
            // on it right after launch.
            val scope = vm.scopeNetLife(block = BackgroundSyncCoroutine(vm, item, null, 2))
            scope.callback = ForwardingFunction(7)
            // The state is cleared right after launching, without waiting for the job to finish.
            del.value = null
            Unit
        }
    }
}
