/*
 * Draws the limit configuration screen's top app bar from a Composer passed as the untyped first
 * argument. The back arrow comes from NavBackButtonLambda case 0, which pops the controller's back
 * stack. The help action comes from ActivityAction case 4 on the activity. That handler is
 * remembered with the activity as its key, so it is rebuilt only when a different activity
 * instance arrives.
 */
package app.limit.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.launch.ActivityAction
import app.ui.compose.runComposable
import com.telnerix.call.ui.MainActivity

/**
 * Top app bar for the limit configuration screen. The navigation icon uses navController, and the
 * actions use activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AppLimitConfigBarContent(val navController: NavController, val activity: MainActivity) : Function2<Any?, Any?, Any?> {
    /**
     * composer must be a Composer, or the cast throws; num, the changed flags, is never read.
     */
    override fun invoke(composer: Any?, num: Any?): Any? {
        (composer as Composer).runComposable {
            // Transparent container. Unlike the white-list bar, no status-bar padding is applied
            // here. The title and help icon are drawn in place (their shared lambdas are not in the tree).
            TopAppBar(
                title = { Text("应用限制") },
                navigationIcon = NavBackButtonLambda(navController, 0) as @Composable () -> Unit,
                actions = {
                    // The help icon shows the usage instructions (ActivityAction 4).
                    val onHelp = remember(activity) { ActivityAction(activity, 4) }
                    IconButton(onClick = onHelp as () -> Unit) { Icon(Icons.Outlined.Info, contentDescription = "使用说明") }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        }
        // Unit fills the untyped Function2 result; all output is emitted into the composer.
        return Unit
    }
}
