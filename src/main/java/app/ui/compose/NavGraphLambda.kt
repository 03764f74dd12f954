/*
 * Runs one of three builder bodies, chosen by caseIndex, against the receiver passed as arg. Case
 * 0 registers every route of the navigation graph on a NavGraphBuilder and binds each route to a
 * content object or a ComposableSingletons lambda. Cases 11 and 13 add items to a LazyListScope.
 * The four captured slots hold whatever the chosen case needs and are cast only when used. Route
 * strings must match the strings that callers navigate to, and each placeholder in braces must
 * match the name given to navArgument.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import app.lambdas.ConfigLambda
import app.limit.ui.ItemsContent
import app.limit.ui.LimitGroupUiModel
import app.usage.ListItemGetter
import app.usage.StatsItemContent
import app.usage.StatsItemRenderer
import app.usage.WeeklyStatsCardContent

import com.telnerix.call.model.UserCommission
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel

/** The content of a navigation route, as NavGraphBuilder.composable takes it. */
private typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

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
     * Each case casts the captured values to fixed types, so building an instance whose values
     * don't match its caseIndex throws ClassCastException on invoke. Cases that only ran library
     * code are left to the libraries; any other index throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // Case 0 needs the list, the NavHostController, the MainActivity and the MainViewModel, in
        // that order, and a NavGraphBuilder as arg.
        0 -> {
            val items = captured0 as List<*>
            val context = captured1 as NavHostController
            val position = captured2 as MainActivity
            val focus = captured3 as MainViewModel
            val request = arg as NavGraphBuilder
            // The element cast is unchecked, so a list of the wrong element type fails only where
            // an element is read.
            request.composable(route = "main", content = CommissionListLambda(items as List<UserCommission>, 0) as RouteContent)
            request.composable(
                route = "focus_on",
                content = { entry -> ComposableSingletons.composableLambda1.invoke(this, entry, currentComposer, 0) },
            )
            // Every NavComposableLambda in this case gets the same controller and a different
            // second argument; 0 through 10 are each used once.
            request.composable(
                route = "SEARCH_TODO",
                content = NavComposableLambda(context, 6) as RouteContent,
            )
            request.composable(
                route = "limit_app_setting",
                content = NavComposableLambda(context, 7) as RouteContent,
            )
            request.composable(
                route = "member_ship",
                content = { entry -> ComposableSingletons.composableLambda2.invoke(this, entry, currentComposer, 0) },
            )
            request.composable(
                route = "white_list_app_screen",
                content = NavComposableLambda(context, 8) as RouteContent,
            )
            // The {groupId} placeholder is filled from the navArgument of the same name, which
            // ConfigLambda(16) configures.
            request.composable(
                route = "limit_app_config/{groupId}",
                arguments = listOf(
                    navArgument(name = "groupId", builder = ConfigLambda(caseIndex = 16) as NavArgumentBuilder.() -> Unit),
                ),
                content = NavComposableLambda(context, 9) as RouteContent,
            )
            // selected is a query parameter, so it can be left out of the route only if its
            // argument builder gives it a default value or makes it nullable.
            request.composable(
                route = "limit_add_app?selected={selected}",
                arguments = listOf(
                    navArgument(name = "selected", builder = ConfigLambda(caseIndex = 17) as NavArgumentBuilder.() -> Unit),
                ),
                content = NavComposableLambda(context, 10) as RouteContent,
            )
            request.composable(
                route = "background_music",
                content = { entry -> ComposableSingletons.composableLambda3.invoke(this, entry, currentComposer, 0) },
            )
            request.composable(
                route = "focus_category",
                content = { entry -> ComposableSingletons.composableLambda4.invoke(this, entry, currentComposer, 0) },
            )
            request.composable(route = "focus_stats", content = FocusStatsContent(context) as RouteContent)
            request.composable(
                route = "FOCUS_SETTING",
                content = { entry -> ComposableSingletons.composableLambda5.invoke(this, entry, currentComposer, 0) },
            )
            request.composable(
                route = "FocusRecordScreen",
                content = { entry -> ComposableSingletons.composableLambda6.invoke(this, entry, currentComposer, 0) },
            )
            // Navigating here needs a value in the path, for example
            // "APP_USAGE_DETAIL/com.example.app", which becomes the packageName argument.
            request.composable(
                route = "APP_USAGE_DETAIL/{packageName}",
                arguments = listOf(
                    navArgument(name = "packageName", builder = ConfigLambda(caseIndex = 8) as NavArgumentBuilder.() -> Unit),
                ),
                content = NavComposableLambda(context, 0) as RouteContent,
            )
            request.composable(route = "about", content = NavComposableLambda(context, 1) as RouteContent)
            // Receives the same list as the "main" route, plus the controller.
            request.composable(
                route = "nav_bar_setting",
                content = NativeAdRequest(0, items, context) as RouteContent,
            )
            // This is the only route whose content uses the activity and the view model.
            request.composable(
                route = "question_permission",
                content = ScreenContentLambda(kind = 0, position, focus, context) as RouteContent,
            )
            request.composable(
                route = "theme_setting",
                content = NavComposableLambda(context, 2) as RouteContent,
            )
            request.composable(route = "profile", content = NavComposableLambda(context, 3) as RouteContent)
            request.composable(route = "INVITE", content = NavComposableLambda(context, 4) as RouteContent)
            request.composable(
                route = "app_recommendation",
                content = NavComposableLambda(context, 5) as RouteContent,
            )
            // invoke returns Any?, so each case ends with Unit.
            Unit
        }
        // Case 11 needs two State values, a MutableState and a WeekUsageViewModel. It adds three
        // items whose order here is the order they appear in the list.
        11 -> {
            val item = captured0 as State<*>
            val factory = captured1 as State<*>
            val id = captured2 as MutableState<*>
            val viewModel = captured3 as WeekUsageViewModel
            val request = arg as LazyListScope
            request.item(content = StatsItemContent(item, factory, id, 1))
            request.item(content = WeeklyStatsCardContent(viewModel))
            // The first captured State is passed twice, to the first item and to this renderer, so
            // both read the same value.
            request.item { with(StatsItemRenderer(item as State<Any>, 2)) { Content() } }
            Unit
        }
        13 -> {
            val items = captured0 as List<*>
            val callback = captured1 as Function2<*, *, *>
            val itemKeyMapper = captured2 as Function1<*, *>
            val contentType = captured3 as Function1<*, *>
            val context = arg as LazyListScope
            // The call passes a count, a null key, a content-type provider and the item content.
            // Because the key is null, items are identified by position. Because the count is
            // items.size, every index given to ItemsContent falls within the list.
            context.items(
                items.size,
                null,
                ListItemGetter(items, 8),
                ItemsContent(
                    items as List<LimitGroupUiModel>, callback as (LimitGroupUiModel, Int) -> Unit,
                    itemKeyMapper as (LimitGroupUiModel) -> Unit, contentType as (LimitGroupUiModel) -> Unit,
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            // Any caseIndex other than 0, 11 or 13 reaches the else branch and throws
            // IllegalArgumentException.
            Unit
        }
        else -> throw IllegalArgumentException("NavGraphLambda case $caseIndex")
    }
}
