/*
 * Draws the top app bar of an app's usage detail as a function object built from the app's name,
 * package name and nav controller. The back arrow pops the back stack. The 设置限制 action builds an
 * AppUsageNavigator from the controller and 1, then invokes it with the package name.
 */
package app.usage.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.ui.compose.runComposable
import app.usage.AppUsageNavigator

/** Top bar of an app's usage detail: its name, back, and the jump to set a limit for it. */
class TopBarContentLambda(
    val appName: String,
    val navController: NavHostController,
    val packageName: String
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable {
            // The title and the action capture the constructor values, so showing another app
            // needs a new instance.
            TopAppBar(
                title = { Text(appName) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = { TextButton(onClick = { AppUsageNavigator(navController, 1)(packageName) }) { Text("设置限制") } }
            )
        }
    }
}
