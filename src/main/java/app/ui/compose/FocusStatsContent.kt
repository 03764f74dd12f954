package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.focus.FocusStatsScreen
import unnamed.NavCallback

/**
 * Screen content registered for the focus_stats route (a compiled route-content lambda: scope,
 * entry, composer, flags).
 */
class FocusStatsContent(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(anim: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int) =
        composer.runComposable {
            // Keyed on the controller, so both callbacks keep their identity across recompositions
            // and are rebuilt only if the controller changes.
            val onBack = remember(navController) { NavCallback(navController, 7) }
            val onRecord = remember(navController) { NavCallback(navController, 8) }
            // The view model is left to its default (hiltViewModel()).
            FocusStatsScreen(onBackClick = onBack, onFocusRecord = onRecord)
        }
}
