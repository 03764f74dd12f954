/*
 * Packs ten lambda bodies into one Function1 that taps select a chart bar, fill lazy lists,
 * forward captured values to helper functions, or move date and date-time wheels. Each constructor
 * stores up to five captured values in the slots value1 to value5 and fixes selector. invoke casts
 * the slots back to the types its branch expects and takes p1 as the call's argument. A slot that
 * holds the wrong type fails only when invoke runs, with a ClassCastException.
 */
package unnamed

import android.os.Bundle
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.B4yQp
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.a9fZx
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import datetime.DateTimeDayChange
import datetime.DateTimeMonthChange
import datetime.DateTimeYearChange
import datetime.DayInMonth
import datetime.DaySelection
import datetime.MonthSnappedDate
import datetime.SnappedDate
import datetime.YearSnappedDate
import app.focus2.FocusCategoryItemLambda
import gesture.LazyDragHost
import io.ktor.server.application.PluginBuilder
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import lambdas.KeyFunction
import app.usage.ListItemGetter
import app.focus.MultiLambda
import app.usage.StatsItemRenderer
import app.usage.UsageMenuLambda
import app.usage.YearlyStatsItem

// Several lambda bodies share this class; [selector] picks the one that runs.
class WheelPickerLambda : Function1<Any?, Any?> {
    /**
     * Values 0 to 8 each pick a matching branch, and any other value runs the date-time branch.
     */
    val selector: Int
    /**
     * The meaning of each untyped slot depends on selector, and invoke reads every slot through an
     * unchecked cast.
     */
    val value1: Any?
    val value2: Any?
    val value3: Any?
    val value4: Any?
    val value5: Any?

    constructor(
        listState: State<*>?,
        dragHost: LazyDragHost?,
        viewModel: FocusCategoryViewModel?,
        firstState: MutableState<*>?,
        secondState: MutableState<*>?
    ) {
        // Selector 6 fills a lazy list of focus categories, reading the list from listState at
        // call time.
        selector = 6
        value1 = listState
        value2 = dragHost
        value3 = viewModel
        value4 = firstState
        value5 = secondState
    }

    /**
     * onSelect goes into value3 and state into value4, not in parameter order, because branch 0
     * reads them from those slots.
     */
    constructor(
        scope: PointerInputScope?,
        positions: ArrayList<*>?,
        state: MutableState<*>?,
        onSelect: Function2<*, *, *>?,
        selectedState: MutableState<*>?
    ) {
        selector = 0
        value1 = scope
        value2 = positions
        value4 = state
        value3 = onSelect
        value5 = selectedState
    }

    /**
     * The arguments are stored in the order value1, value2, value5, value4, value3. When the
     * fourth argument is statically a MutableState, Kotlin picks this constructor over the next
     * one because it is more specific.
     */
    constructor(value1: Any?, value2: Any?, value5: Any?, value4: MutableState<*>?, value3: Any?, selector: Int) {
        this.selector = selector
        this.value1 = value1
        this.value2 = value2
        this.value5 = value5
        this.value4 = value4
        this.value3 = value3
    }

    /**
     * Unlike the previous constructor, the third argument lands in value4 here, so two calls with
     * the same argument order can fill the slots differently.
     */
    constructor(value1: Any?, value2: Any?, value4: Any?, value5: Any?, value3: Any?, selector: Int) {
        this.selector = selector
        this.value1 = value1
        this.value2 = value2
        this.value4 = value4
        this.value5 = value5
        this.value3 = value3
    }

    /**
     * Selector 9 has no branch of its own, so it reaches the else branch that moves the date-time
     * wheel.
     */
    constructor(
        minDateTime: LocalDateTime?,
        maxDateTime: LocalDateTime?,
        onSnapped: Function1<*, *>?,
        years: List<*>?,
        state: MutableState<*>?
    ) {
        selector = 9
        value1 = minDateTime
        value2 = maxDateTime
        value5 = onSnapped
        value3 = years
        value4 = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch reads its slots in its own fixed mapping, so a caller must match the slot
        // layout that the chosen selector expects.
        return when (selector) {
            0 -> {
                val scope = value1 as PointerInputScope
                val positions = value2 as ArrayList<Float>
                val state = value4 as MutableState<Offset?>
                val onSelect = value3 as (Float, Float) -> Unit
                val selectedState = value5 as MutableState<Int?>
                // The tap's x coordinate and the scope's width go to selectBarAt together with the
                // bar positions. This branch always returns Unit.
                selectBarAt((p1 as Offset).x, scope.size.width, positions, StateUpdateLambda(selectedState, 1), state, onSelect)
                Unit
            }
            // Branches 1 to 4 and 7 pass the slots in the order value1, value2, value4, value5,
            // value3 with p1 last, and return whatever the helper returns.
            1 -> B4yQp(
                value1 as ActivityResultLauncherHolder<Any?>,
                value2 as ActivityResultRegistry,
                value4 as String,
                value5 as ActivityResultContract<Any?, Any?>,
                value3 as State<(Any?) -> Unit>,
                p1 as DisposableEffectScope
            )
            2 -> a9fZx(
                value1 as CursorAnimationState,
                value2 as OffsetMapping,
                value4 as TextFieldValue,
                value5 as LegacyTextFieldState,
                value3 as Brush,
                p1 as ContentDrawScope
            )
            3 -> AndroidLegacyPlatformTextInputServiceAdapter.a9fZx(
                value1 as TextFieldValue,
                value2 as AndroidLegacyPlatformTextInputServiceAdapter,
                value4 as ImeOptions,
                value5 as (Any?) -> Unit,
                value3 as (Any?) -> Unit,
                p1 as LegacyTextInputMethodRequest
            )
            4 -> NavControllerImpl.q7LXm(
                value1 as Ref.BooleanRef,
                value2 as List<NavBackStackEntry>,
                value4 as Ref.IntRef,
                value5 as NavControllerImpl,
                value3 as Bundle?,
                p1 as NavBackStackEntry
            )
            // secondState comes from value5 and feeds both the menu row and the third item.
            5 -> {
                val viewModel = value1 as YearUsageViewModel
                val firstState = value2 as State<*>
                val secondState = value5 as State<*>
                val selectedState = value4 as MutableState<*>
                val statsState = value3 as State<*>
                val scope = p1 as LazyListScope
                // The order of these item calls sets the order of the three rows in the list.
                scope.item(
                    content = composableLambdaInstance(
                        1119738946, true,
                        UsageMenuLambda(viewModel, firstState, secondState, selectedState, 1)
                    )
                )
                scope.item(content = composableLambdaInstance(-1946519111, true, YearlyStatsItem(statsState)))
                scope.item(content = composableLambdaInstance(-1697240710, true, StatsItemRenderer(secondState, 3)))
                Unit
            }
            6 -> {
                val listState = value1 as State<*>
                val dragHost = value2 as LazyDragHost
                val viewModel = value3 as FocusCategoryViewModel
                val firstState = value4 as MutableState<*>
                val secondState = value5 as MutableState<*>
                val scope = p1 as LazyListScope
                // The list is read once per call of this builder, and the item count, keys and
                // content types all come from that one read.
                val list = listState.value as List<*>
                val keyFunction = KeyFunction(5)
                // count equals list.size, so every index given to the key, content-type and item
                // lambdas is within range of list.
                scope.items(
                    count = list.size,
                    key = MultiLambda(1, keyFunction, list),
                    contentType = ListItemGetter(list, 3),
                    itemContent = composableLambdaInstance(
                        802480018, true,
                        FocusCategoryItemLambda(list, dragHost, viewModel, firstState, secondState)
                    )
                )
                Unit
            }
            7 -> PluginBuilder.a9fZx(
                value1 as PipelinePhase,
                value2 as PluginBuilder<*>,
                value4 as String,
                value5 as Function4<Any?, Any?, Any?, Any?, Any?>,
                value3 as Function2<Any?, Any?, Any?>,
                p1 as Pipeline<*, *>
            )
            // p1 is the index the day wheel snapped to. The method returns the index the wheel
            // should show, which may differ from p1 when the chosen date falls outside the allowed
            // range.
            8 -> {
                val daysRef = value1 as Ref.ObjectRef<List<DayInMonth>>
                val minDate = value2 as LocalDate
                val maxDate = value5 as LocalDate
                val state = value4 as MutableState<LocalDate>
                val onDaySelected = value3 as Function1<DaySelection, Int?>
                val index = p1 as Int
                // When no entry has that index, the method skips the update and the callback and
                // goes straight to the fallback below.
                val day = daysRef.element.find { it.index == index }?.day
                if (day != null) {
                    val date = state.value.withDayOfMonth(day)
                    // The range check is inclusive, and a rejected date leaves state unchanged.
                    // For example, with state at 2024-03-10 and minDate at 2024-03-05, a snap to
                    // day 3 gives 2024-03-03, which is rejected. The method then reports the index
                    // of day 10, so the wheel moves back.
                    if (date.isBefore(minDate).not() && date.isAfter(maxDate).not()) {
                        state.value = date
                    }
                    // This looks up the index of the day that state holds now, which is the
                    // snapped day only when the update was accepted.
                    val newIndex = daysRef.element.find { it.day == state.value.dayOfMonth }?.index
                    if (newIndex != null) {
                        val result = onDaySelected.invoke(DaySelection(state.value, newIndex))
                        // A non-null result from the callback replaces the index this method
                        // computes.
                        if (result != null) {
                            return result
                        }
                    }
                }
                // This is the fallback: the index of state's current day, or null when daysRef has
                // no entry for it.
                daysRef.element.find { it.day == state.value.dayOfMonth }?.index
            }
            else -> {
                // This branch runs for selector 9 and for any other value that no branch matches.
                val minDateTime = value1 as LocalDateTime
                val maxDateTime = value2 as LocalDateTime
                val onSnapped = value5 as Function1<Any?, Any?>
                val years = value3 as List<String>
                val state = value4 as MutableState<LocalDateTime>
                val snappedDate = p1 as SnappedDate
                // Only the snapped field changes, and the other fields of the current value are
                // kept. Any SnappedDate subtype not listed here throws.
                val newDateTime = when (snappedDate) {
                    is DaySelection -> state.value.withDayOfMonth(snappedDate.date.dayOfMonth)
                    is MonthSnappedDate -> state.value.withMonth(snappedDate.date.monthValue)
                    is YearSnappedDate -> state.value.withYear(snappedDate.date.year)
                    else -> throw NoWhenBranchMatchedException()
                }
                // As in the day branch, a value outside the inclusive range is dropped and state
                // keeps its old date-time.
                if (newDateTime.isBefore(minDateTime).not() && newDateTime.isAfter(maxDateTime).not()) {
                    state.value = newDateTime
                }
                // The callback gets the zero-based index of the field state actually holds, and
                // the same index is returned. For example, day 15 gives 14 and March gives 2.
                when (snappedDate) {
                    is DaySelection -> {
                        // The callback's return value is ignored in this branch.
                        onSnapped.invoke(DateTimeDayChange(state.value, state.value.dayOfMonth - 1))
                        state.value.dayOfMonth - 1
                    }
                    is MonthSnappedDate -> {
                        onSnapped.invoke(DateTimeMonthChange(state.value, state.value.month.value - 1))
                        state.value.month.value - 1
                    }
                    is YearSnappedDate -> {
                        onSnapped.invoke(
                            DateTimeYearChange(
                                state.value,
                                years.indexOf(element = state.value.year.toString())
                            )
                        )
                        // Years are matched as strings in the years list, so a year missing from
                        // the list gives -1.
                        years.indexOf(element = state.value.year.toString())
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
