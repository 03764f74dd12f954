package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.limit.ui.AddAppScreen
import app.limit.ui.AppInfo
import app.limit.ui.WhiteListAppScreen
import app.limit.ui2.AppLogger
import app.limit.ui2.AppScreens
import app.limit.ui2.AppLimitConfigScreen
import app.profile.ProfileScreen
import app.ui.setting.AppRecommendationScreen
import app.ui.setting.ThemeSettingsScreen
import app.ui.util.UiHelpers
import app.usage.ui.showAppUsageDetail
import invite.InviteScreen
import unnamed.NavCallback

/**
 * routeIndex picks the screen once per instance. Any value outside 0..9 falls through to
 * AddAppScreen.
 */
class NavComposableLambda(
    val navController: NavHostController,
    val routeIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {

    // Screen content per route
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        when (routeIndex) {
            0 -> { // AppUsageDetail
                AppLogger.debug("详情：AppUsageDetailScreen", "call_log_debug")
                showAppUsageDetail(
                    navController = navController,
                    backStackEntry = entry
                )
            }
            1 -> {
                UiHelpers.AboutScreen(navController)
            }
            2 -> {
                // Keying remember on navController keeps the same NavCallback across
                // recompositions and builds a new one only when the controller changes.
                val onBack = remember(navController) { NavCallback(navController, 4) }
                ThemeSettingsScreen(onBack = { onBack() })
            }
            3 -> {
                ProfileScreen(navController = navController)
            }
            4 -> {
                InviteScreen(navController = navController)
            }
            5 -> {
                AppRecommendationScreen(controller = navController)
            }
            6 -> {
                // Both view models come from the screen's defaults.
                val onBack = remember(navController) { NavCallback(navController, 5) }
                AppScreens.TodoSearchScreen({ onBack() })
            }
            7 -> {
                AppScreens.LimitSettingScreen(navController = navController)
            }
            8 -> {
                WhiteListAppScreen(
                    remember(navController) { NavCallback(navController, 6) },
                    null
                )
            }
            9 -> {
                // A missing groupId argument reaches the screen as an empty string, never null.
                val groupId = entry.arguments?.getString("groupId") ?: ""
                AppLimitConfigScreen(navController = navController, packageName = groupId)
            }
            else -> {
                val selectedStr = entry.arguments?.getString("selected") ?: ""
                // Splitting an empty string yields one blank element, so an absent or empty
                // argument gives an empty list instead. For example, "a,b" becomes ["a","b"], and
                // "" becomes [].
                val selected = if (selectedStr.isNotEmpty()) selectedStr.split(",") else emptyList()
                AddAppScreen(navController = navController, initialSelectedApps = selected.map { AppInfo(it, it) })
            }
        }
    }

    /**
     * Runs the composable content through the caller's composer (a composable lambda value is no
     * Function4 at runtime).
     */
    override fun invoke(
        animScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) = composer!!.runComposable { animScope.content(entry) }
}
