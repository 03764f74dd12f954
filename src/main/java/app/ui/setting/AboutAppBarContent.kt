/*
 * Invoking it with a Composer runs TopAppBar through runComposable, with the title and the back
 * icon drawn by stored lambdas from SettingsLambdas.
 */
package app.ui.setting

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.ui.compose.runComposable
import unnamed.NavCallback

/**
 * Composable app bar for the about screen. It shows aboutLambda as the title and a back button
 * bound to navController; only the container colour is overridden, to transparent.
 */
class AboutAppBarContent(private val navController: NavHostController) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // remember keyed on navController keeps one NavCallback per controller, so the click
        // handler is not rebuilt on every recomposition. currentComposer hands the stored lambdas
        // the composer now running, matching the (Composer, Int) shape they are called with.
        TopAppBar(
            title = { SettingsLambdas.aboutLambda.invoke(currentComposer, 0) },
            navigationIcon = {
                IconButton(remember(navController) { NavCallback(navController, 20) }, content = { SettingsLambdas.navBarLambda.invoke(currentComposer, 0) })
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }
}
