/*
 * Draws the category list's top bar with default colours.
 */
package app.focus2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.ui.compose.runComposable

/** The focus category list's top bar: title and a back button. */
class CardContentLambdas(val navController: NavHostController) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        TopAppBar(
            title = { Text("专注分类") },
            navigationIcon = {
                IconButton(onClick = remember(navController) { { navController.popBackStack(); Unit } },
                    content = DialogComposables.categoryEditLambda)
            },
        )
    }
}
