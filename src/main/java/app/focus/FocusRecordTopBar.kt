/*
 * Draws the focus record screen's top bar when called with a Composer, so an instance can be
 * passed where composable content is expected. The back button's click comes from NavCallback with
 * kind 10, and its icon is the shared back icon from DialogComposables.
 */
package app.focus

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.focus2.DialogComposables
import app.ui.compose.runComposable
import unnamed.NavCallback

/** The focus record screen's top bar: title and a back button on a transparent bar. */
class FocusRecordTopBar(val navController: NavHostController) : Function2<Composer, Int, Unit> {
    /**
     * The changed flags are not read; runComposable draws the content with the given composer.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        TopAppBar(
            title = { Text("专注记录") },
            navigationIcon = {
                // Remembered per controller, so the button keeps one click callback.
                IconButton(onClick = remember(navController) { NavCallback(navController, 10) as () -> Unit },
                    content = DialogComposables.categoryEditLambda)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }
}
