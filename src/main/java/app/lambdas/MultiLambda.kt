/*
 * Runs one of many callbacks, picked by kind, that act on a captured target and the call's
 * argument. Kinds 0 to 4 fill in serializer descriptors. Most others pass target and argument to
 * one helper and return its result. The rest write Compose state, start view-model coroutines or
 * fill a lazy list. Any kind outside 0 to 28, negatives included, reaches the final branch.
 */
package app.lambdas

import android.icu.util.TimeZone
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.data.Group
import androidx.compose.ui.unit.Density
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.navigation.NavGraphNavigator
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventHandlerKt
import androidx.navigationevent.compose.NavigationEventState
import androidx.navigationevent.compose.RememberNavigationEventDispatcherOwnerKt
import app.builtins.BuiltinSerializers
import app.compat.ObjectSerializer
import app.compat.StringSerializer
import app.compat.TripleSerializer
import app.descriptors.ContextualKind
import app.descriptors.SerialDescriptor
import app.descriptors.SerialDescriptorBuilder
import app.serialdescriptors.SerialDescriptors
import app.ui.compose.CommissionListLambda
import app.usage.ListItemGetter
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.model.UserCommission
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import com.telnerix.call.ui.focus.FocusStatsViewModel
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import com.telnerix.call.ui.invite.InviteViewModel
import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import com.telnerix.call.utils.PhoneCalendar
import invite.InviteScreenComposables
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import unnamed.FocusCategoryCoroutine
import unnamed.ViewCoroutineLambda

/**
 * target is fixed at construction and must have the type that kind's branch casts it to; if it
 * does not, the cast fails only when the lambda is called.
 */
class MultiLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val aliasNames = target as PolymorphicSerializer<*>
            val serialDescriptorBuilder = p1 as SerialDescriptorBuilder
            BuiltinSerializers.stringSerializer(String.Companion)
            // Elements are added in order, so "type" comes first and "value" second.
            SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "type", StringSerializer.descriptor)
            // For a base class whose simple name is Animal this gives
            // "kotlinx.serialization.Polymorphic<Animal>". A class with no simple name puts "null"
            // between the brackets.
            val s = "kotlinx.serialization.Polymorphic<" +
                    aliasNames.baseClass.simpleName +
                    ">"

            // The value element gets a contextual descriptor with no element descriptors of its
            // own.
            val index = SerialDescriptors.build(
                s,
                ContextualKind.instance,
                emptyArray<SerialDescriptor>()
            )

            SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "value", index)
            // The serializer's annotations are copied onto the descriptor being built.
            serialDescriptorBuilder.annotations = aliasNames.annotations
            Unit
        }

        1 -> {
            val index = (target as ObjectSerializer).annotations
            (p1 as SerialDescriptorBuilder).annotations = index
            Unit
        }

        2 -> {
            // element name and the serial name of its descriptor
            val descriptor = target as SerialDescriptor
            val index = p1 as Int
            // If element 2 is named "id" and its descriptor's serial name is "kotlin.Int", the
            // result is "id: kotlin.Int".
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }

        3 -> {
            val deserializer = target as TripleSerializer
            val serialDescriptorBuilder = p1 as SerialDescriptorBuilder
            // The three elements are added in the order first, second, third, using each component
            // serializer's descriptor.
            SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "first", deserializer.firstSerializer.descriptor)
            SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "second", deserializer.secondSerializer.descriptor)
            SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "third", deserializer.thirdSerializer.descriptor)
            Unit
        }

        4 -> {
            val serializer = target as KSerializer<*>
            // The list is only cast. The captured serializer is returned whatever the list holds.
            p1 as List<*>
            serializer
        }

        5 -> {
            // From here the branches pass target and argument straight to one helper and return
            // its result unchanged.
            ReceiveContentNode.a9fZx(target as ReceiveContentNode, p1 as DragAndDropEvent)
        }

        6 -> {
            ContextMenuGesturesKt.a9fZx(target as ContextMenuState, p1 as Offset)
        }

        7 -> {
            LazyStaggeredGridIntervalContent.Zy7Wt(
                target as StaggeredGridItemSpan, p1 as Int
            )
        }
        8 -> {
            LazyStaggeredGridState.c3T8v(
                target as LazyStaggeredGridState, p1 as Float
            )
        }
        9 -> {
            BasicTextContextMenuProviderKt.c3T8v(
                target as BasicTextContextMenuProvider, p1 as DisposableEffectScope
            )
        }
        10 -> {
            SnapshotStateObserver.c3T8v(
                target as SnapshotStateObserver,
                p1
            )
        }

        11 -> {
            PlatformFontVariationSettings_androidKt.a9fZx(
                target as Density,
                p1 as FontVariation.Setting
            )
        }
        12 -> {
            ComposeViewAdapter.B4yQp(target as ComposeViewAdapter, p1 as Group)
        }
        13->{
            SavedStateHandleSaverKt.x2NmP(
                target as Saver<*,*>,
                p1 as MutableState<*>
            )

        }
        14->{
            NavGraphNavigator.c3T8v(target as Ref.ObjectRef<*>, p1 as String)

        }
        15->{
            NavigationEventHandlerKt.T5yQk(
                target as NavigationEventState,
                p1 as NavigationEventTransitionState
            )

        }
        16->{
            RememberNavigationEventDispatcherOwnerKt.a9fZx(
                target as NavigationEventDispatcher,
                p1 as DisposableEffectScope
            )


        }
        17->{
            val viewModel = target as MonthUsageViewModel
            // loading takes the given string before the coroutine starts.
            viewModel.loading.value = p1 as String

            // The month is read here, before launch, so the coroutine works with the value from
            // the moment of the call.
            val localDate =viewModel.selectedMonth.value
            // The work runs on the IO dispatcher; the returned Job is dropped, and the branch
            // returns Unit at once.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = ViewCoroutineLambda(localDate, viewModel, null, 1) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        18->{
            // Returns whatever applyTimeZone returns for this zone and calendar.
            PhoneCalendar.applyTimeZone(target as TimeZone, p1 as Calendar)

        }
        19 -> {
            (target as MutableLongState).longValue = p1 as Long
            Unit
        }
        20 -> {
            (target as MutableIntState).intValue = p1 as Int
            Unit
        }
        21 -> {
            val viewModel = target as FocusCategoryViewModel
            val lambdaFunction = p1 as FocusCategory
            // Only the category id goes to the coroutine, not the whole FocusCategory object.
            val uid = lambdaFunction.id
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = FocusCategoryCoroutine(viewModel, uid, null) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        22 -> {
            val viewModel = target as FocusStatsViewModel
            val dateSelection = p1 as DateSelection
            // No dispatcher is given, so the coroutine runs on the view model scope's own
            // dispatcher, not on IO.
            viewModel.viewModelScope.launch(
                block = ViewCoroutineLambda(viewModel, dateSelection, null, 8) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        23-> {
            val viewModel = target as InviteViewModel
            val code = p1 as String
            // Only the code reaches the coroutine; the view model supplies the scope.
            viewModel.scopeNetLife(
                block = ViewCoroutineLambda(12, code, null) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        24 -> {
            val subUsers = (target as UserCommission).subUsers
            val inviteId = p1 as LazyListScope
            // Adds one row per sub-user. Keys are null, ListItemGetter is the third argument, and
            // the row content is wrapped as a composable with a fixed key.
            inviteId.items(
                subUsers.size,
                null,
                ListItemGetter(subUsers, 6),
                composableLambdaInstance(
                    802480018,
                    true,
                    CommissionListLambda(subUsers, 1)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )

            // With 3 sub-users, 3 rows appear and no extra item. With 0, the only item is the
            // empty-state content.
            if ((target as UserCommission).subUsers.isEmpty()) {
                inviteId.item(content = InviteScreenComposables.inviteEmptyLambda)
            }
            Unit
        }
        25 -> {
            val name = p1 as String
            (target as AppLimitConfigViewModel).searchQuery.value =
                if (name.length > 10) name.take(10) else name
            Unit
        }
        26 -> {
            // The target is the client and the argument is the Throwable, passed to the helper in
            // that order.
            HttpClient.T5yQk(target as HttpClient, p1 as Throwable)
        }
        27 -> {
            HttpClientConfig.Zy7Wt(target as HttpClientPlugin<*, *>, p1 as HttpClient)

        }
        28 -> {
            HttpClientKt.a9fZx(
               target as HttpClientEngine,
                p1 as Throwable
            )

        }
        else -> {
            // Every kind not matched above arrives here, so a wrong kind gives a cast failure
            // rather than a no-op.
            OkHttpEngine.m3Wtz(
                target as ResponseBody,
                p1 as Throwable
            )

        }
    }
}
