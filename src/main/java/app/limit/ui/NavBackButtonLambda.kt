/*
 * Serves as the navigation slot for several screens. Case 2 builds a whole top bar whose own icon
 * is a fresh case-1 instance of this class, so one controller drives both the bar and its back
 * arrow. Cases 0, 1 and every other value differ only in the icon content they pass to IconButton.
 */
package app.limit.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.navigation.NavController
import app.profile.ScreenLambdas
import app.ui.compose.runComposable
import app.ui.setting.ToolbarLambda

/**
 * Composable bodies for back buttons and a top bar. caseIndex picks the screen, and any value
 * above 2 takes the default branch. Each back button pops the back stack; its handler is rebuilt
 * only when the controller instance changes.
 */
class NavBackButtonLambda(@JvmField val navController: NavController, @JvmField val caseIndex: Int) : Function2<Composer, Int, Unit> {
    /**
     * changed is not read; the composer receives the whole body through runComposable.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The lambda ends with Unit so that its type is () -> Unit, which onClick requires; the
        // Boolean from popBackStack is discarded.
        val onBack = remember(navController) { { navController.popBackStack(); Unit } }
        when (caseIndex) {
            // AppLimitConfigScreen and AppRecommendationScreen: the back arrow.
            0, 1 -> IconButton(onBack, content = ToolbarLambda.instance)
            // AppRecommendationScreen's top bar; its navigation icon is case 1.
            2 -> TopAppBar(title = { Text("APP推荐") }, navigationIcon = NavBackButtonLambda(navController, 1) as @Composable () -> Unit)
            // ProfileScreen.
            else -> IconButton(onBack, content = ScreenLambdas.sheetLambda as @Composable () -> Unit)
        }
    }
}
