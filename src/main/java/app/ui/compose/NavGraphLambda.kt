package app.ui.compose

import android.os.Bundle

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.lazy.layout.x2NmP
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.m3Wtz
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.c3T8v
import androidx.compose.foundation.text.input.internal.selection.d8Rq5
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.a9fZx
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.a9fZx
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.internal.NavControllerImpl

import app.lambdas.ConfigLambda
import app.limit.ui.ItemsContent
import app.usage.ListItemGetter
import app.usage.StatsItemContent
import app.usage.StatsItemRenderer
import app.usage.WeeklyStatsCardContent

import com.kizitonwose.calendar.compose.CalendarState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import com.telnerix.call.utils.launchScopedWithValue

import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ServerConfigBuilder
import io.ktor.server.engine.d8Rq5
import io.ktor.server.engine.Zy7Wt
import io.ktor.server.http.content.CompressedFileType
import io.ktor.server.http.content.x2NmP

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Shared lambda body for several call sites; [caseIndex] selects which one runs
 * and the captured values are its arguments.
 */
class NavGraphLambda(
    val caseIndex: Int,

    val captured0: Any?,

    val captured1: Any?,

    val captured2: Any?,

    val captured3: Any?,
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments into the layout cases 14 and 15 read: list goes to captured0, scope
     * to captured1, context to captured2 and function to captured3.
     */
    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        list: List<*>,
        function: Function<*>,
        caseIndex: Int,
    ) : this(caseIndex, list, scope, context, function)

    /**
     * Each case casts the captured values to fixed types, so building an instance whose values
     * don't match its caseIndex throws ClassCastException on invoke. Any index outside 0–16,
     * negatives included, falls through to the calendar branch.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // Registers every navigation route on the NavGraphBuilder. Route strings must match
        // exactly what navigate calls pass, including case, since Navigation matches them as
        // given.
        0 -> {
            val items = captured0 as List<*>
            val context = captured1 as NavHostController
            val position = captured2 as MainActivity
            val focus = captured3 as MainViewModel
            val request = arg as NavGraphBuilder
            // The captured list is also handed to the nav_bar_setting content, so both screens
            // read the same list.
            request.composable(route = "main", content = CommissionListLambda(items, 0))
            request.composable(
                route = "focus_on",
                content = ComposableSingletons.focusOnContent,
            )
            // Across these routes NavComposableLambda gets the indices 0 to 10, each used once and
            // always with the same controller.
            request.composable(
                route = "SEARCH_TODO",
                content = NavComposableLambda(context, 6),
            )
            request.composable(
                route = "limit_app_setting",
                content = NavComposableLambda(context, 7),
            )
            request.composable(
                route = "member_ship",
                content = ComposableSingletons.memberShipContent,
            )
            request.composable(
                route = "white_list_app_screen",
                content = NavComposableLambda(context, 8),
            )
            // The {groupId} placeholder must match the navArgument name, or the value in the route
            // is not put into the entry's arguments.
            request.composable(
                route = "limit_app_config/{groupId}",
                arguments = listOf(
                    navArgument(name = "groupId", builder = ConfigLambda(caseIndex = 16)),
                ),
                content = NavComposableLambda(context, 9),
            )
            // As a query parameter, selected may be left out when navigating. Navigation only
            // matches that if the argument has a default or is nullable.
            request.composable(
                route = "limit_add_app?selected={selected}",
                arguments = listOf(
                    navArgument(name = "selected", builder = ConfigLambda(caseIndex = 17)),
                ),
                content = NavComposableLambda(context, 10),
            )
            request.composable(
                route = "background_music",
                content = ComposableSingletons.backgroundMusicContent,
            )
            request.composable(
                route = "focus_category",
                content = ComposableSingletons.focusCategoryContent,
            )
            request.composable(route = "focus_stats", content = FocusStatsContent(context))
            request.composable(
                route = "FOCUS_SETTING",
                content = ComposableSingletons.focusSettingContent,
            )
            request.composable(
                route = "FocusRecordScreen",
                content = ComposableSingletons.focusRecordContent,
            )
            // packageName travels as a path segment, so a value containing '/' would not match
            // this route unless it is encoded.
            request.composable(
                route = "APP_USAGE_DETAIL/{packageName}",
                arguments = listOf(
                    navArgument(name = "packageName", builder = ConfigLambda(caseIndex = 8)),
                ),
                content = NavComposableLambda(context, 0),
            )
            request.composable(route = "about", content = NavComposableLambda(context, 1))
            request.composable(
                route = "nav_bar_setting",
                content = ComposeLambda(caseIndex = 0, items, context),
            )
            // The activity and view model captured by this case are used only here.
            request.composable(
                route = "question_permission",
                content = ScreenContentLambda(caseIndex = 0, position, focus, context),
            )
            request.composable(
                route = "theme_setting",
                content = NavComposableLambda(context, 2),
            )
            request.composable(route = "profile", content = NavComposableLambda(context, 3))
            request.composable(route = "INVITE", content = NavComposableLambda(context, 4))
            request.composable(
                route = "app_recommendation",
                content = NavComposableLambda(context, 5),
            )
            Unit
        }
        // Cases 1 to 10, 12 and 14 to 16 only cast and forward, and the helper's argument order
        // differs from the capture order in some of them.
        1 -> {
            val prefetchState = captured0 as LazyLayoutPrefetchState
            val itemContentFactory = captured1 as LazyLayoutItemContentFactory
            val subcomposeLayoutState = captured2 as SubcomposeLayoutState
            val prefetchScheduler = captured3 as PrefetchScheduler
            val context = arg as DisposableEffectScope
            x2NmP(
                prefetchState,
                itemContentFactory,
                subcomposeLayoutState,
                prefetchScheduler,
                context,
            )
        }
        2 -> {
            val textFieldState = captured0 as LegacyTextFieldState
            val inputSession = captured1 as TextInputService
            val value = captured2 as TextFieldValue
            val imeOptions = captured3 as ImeOptions
            val context = arg as DisposableEffectScope
            m3Wtz(textFieldState, inputSession, value, imeOptions, context)
        }
        3 -> {
            val state = captured0 as State<*>
            val contextMenuState = captured1 as ContextMenuState
            val callback = captured2 as Function2<*, *, *>
            val selectionState = captured3 as TextFieldSelectionState
            val scope = arg as ContextMenuScope
            c3T8v(
                state,
                contextMenuState,
                callback,
                selectionState,
                scope,
            )
        }
        4 -> {
            val first = captured0 as Function0<*>
            val second = captured1 as Function0<*>
            val selectionState = captured2 as TextFieldSelectionState
            val toolbarState = captured3 as TextToolbarState
            val session = arg as TextContextMenuSession
            d8Rq5(
                first,
                second,
                selectionState,
                toolbarState,
                session,
            )
        }
        // arg is passed through without a cast, so no type check happens here. Case 8 does the
        // same.
        5 -> {
            val item = captured0 as Function1<*, *>
            val callback = captured1 as Function0<*>
            val animation = captured2 as AnimationSpec<*>
            val calibration = captured3 as Function1<*, *>
            val request = arg
            AnchoredDraggableState.Companion.B4yQp(
                item,
                callback,
                animation,
                calibration,
                request,
            )
        }
        6 -> {
            val density = captured0 as Density
            val animationSpec = captured1 as AnimationSpec<*>
            val callback = captured2 as Function1<*, *>
            val snackbarHostState = captured3 as SnackbarHostState
            // The incoming BackdropValue goes first, ahead of the four captured values.
            val value = arg as BackdropValue
            BackdropScaffoldState.Companion.B4yQp(
                value,
                density,
                animationSpec,
                callback,
                snackbarHostState,
            )
        }
        // captured0 is passed on without a cast and may be any value, including null.
        7 -> {
            val state = captured0
            val swipeableState = captured1 as SwipeableState<*>
            val callback = captured2 as Function1<*, *>
            val mutableState = captured3 as MutableState<*>
            val request = arg as DisposableEffectScope
            a9fZx(
                state,
                swipeableState,
                callback,
                mutableState,
                request,
            )
        }
        8 -> {
            val position = captured0 as Function1<*, *>
            val first = captured1 as Function0<*>
            val second = captured2 as Function0<*>
            val callback = captured3 as Function1<*, *>
            val item = arg
            androidx.compose.material3.internal.AnchoredDraggableState.Companion.B4yQp(
                position,
                first,
                second,
                callback,
                item,
            )
        }
        9 -> {
            val request = captured0 as Ref.ObjectRef<*>
            val callback = captured1 as Function3<*, *, *, *>
            val text = captured2 as AnnotatedString
            val map = captured3 as Map<*, *>
            val list = arg as List<*>
            a9fZx(
                request,
                callback,
                text,
                map,
                list,
            )
        }
        10 -> {
            val request = captured0 as Ref.BooleanRef
            val controller = captured1 as NavControllerImpl
            val destination = captured2 as NavDestination
            val arguments = captured3 as Bundle
            val result = arg as NavBackStackEntry
            NavControllerImpl.B4yQp(
                request,
                controller,
                destination,
                arguments,
                result,
            )
        }
        // Adds three items in a fixed order. Reordering these calls reorders the cards in the
        // list.
        11 -> {
            val item = captured0 as State<*>
            val factory = captured1 as State<*>
            val id = captured2 as MutableState<*>
            val viewModel = captured3 as WeekUsageViewModel
            val request = arg as LazyListScope
            request.item(content = StatsItemContent(item, factory, id, 1))
            request.item(content = WeeklyStatsCardContent(viewModel))
            request.item(content = StatsItemRenderer(item, 2))
            Unit
        }
        12 -> {
            val scope = captured0 as CoroutineScope
            val context = captured1 as CoroutineContext
            val start = captured2 as CoroutineStart
            val block = captured3 as Function3<*, *, *, *>
            val request = arg
            launchScopedWithValue(
                scope,
                context,
                start,
                block,
                request,
            )
        }
        13 -> {
            val items = captured0 as List<*>
            val callback = captured1 as Function2<*, *, *>
            val itemKeyMapper = captured2 as Function1<*, *>
            val contentType = captured3 as Function1<*, *>
            // This uses the count overload: items.size rows, a null key so rows are keyed by
            // position, ListItemGetter as the content type, and ItemsContent as the row body. An
            // empty list adds no rows.
            val context = arg as LazyListScope
            context.items(
                items.size,
                null,
                ListItemGetter(items, 8),
                ItemsContent(items, callback, itemKeyMapper, contentType),
            )
            Unit
        }
        // Unlike its capture order, the helper receives the scope and context before the list.
        14 -> {
            val list = captured0 as List<*>
            val receiver = captured1 as kotlinx.coroutines.CoroutineScope
            val context = captured2 as kotlin.coroutines.CoroutineContext
            val block = captured3 as Function1<*, *>
            val request = arg as ServerConfigBuilder
            d8Rq5(
                receiver,
                context,
                list,
                block,
                request,
            )
        }
        // Same layout as case 14, but the block takes two arguments instead of one.
        15 -> {
            val list = captured0 as List<*>
            val receiver = captured1 as kotlinx.coroutines.CoroutineScope
            val context = captured2 as kotlin.coroutines.CoroutineContext
            val block = captured3 as Function2<*, *, *>
            val request = arg as ServerConfigBuilder
            Zy7Wt(
                receiver,
                context,
                list,
                block,
                request,
            )
        }
        16 -> {
            val first = captured0 as String
            val call = captured1 as ApplicationCall
            val second = captured2 as String
            val callback = captured3 as Function1<*, *>
            val fileType = arg as CompressedFileType
            x2NmP(
                first,
                call,
                second,
                callback,
                fileType,
            )
        }
        else -> {
            // All casts in this branch assume a CalendarState setup. The state's value is cast
            // again below, and a mismatch throws at invoke.
            val state = captured0 as CalendarState
            val provider = captured1 as t0.p9RnX
            val monthContent = captured2 as Function4<*, *, *, *, *>
            val dayContent = captured3 as Function4<*, *, *, *, *>
            val request = arg as LazyListScope
            t0.q7LXm.a9fZx(
                request,
                (state.q7LXm.value as t0.B4yQp_2).a9fZx,
                r1.Np4Zo(state.T5yQk, 2),
                provider,
                monthContent,
                dayContent,
                r1.Np4Zo(state.Np4Zo, 3),
            )
            Unit
        }
    }
}
