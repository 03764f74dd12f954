package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.focus.FocusStatsScreen
import unnamed.NavCallback

/**
 * Screen content registered for the focus_stats route.
 */
class FocusStatsContent(val navController: NavHostController) :
    Function2<AnimatedContentScope, NavBackStackEntry, Unit> {

    @Composable
    override fun invoke(anim: AnimatedContentScope, backStack: NavBackStackEntry) {
        // Keyed on the controller, so both callbacks keep their identity across recompositions and
        // are rebuilt only if the controller changes.
        val onBack = remember(navController) { NavCallback(navController, 7) }
        val onRecord = remember(navController) { NavCallback(navController, 8) }
        FocusStatsScreen(
            onBack = onBack,
            onRecord = onRecord,
            null,
        )
    }
}
