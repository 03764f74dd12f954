/*
 * Draws the add-app screen's top app bar when called with a Composer as its untyped first
 * argument. The navigation icon is a new ComposeLambda case 7, built on each run from the same
 * view model and controller. The second argument, the changed flags, is ignored, and the call
 * always returns Unit.
 */
package app.limit.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.ui.compose.runComposable
import com.telnerix.call.ui.limit.AddAppViewModel
import unnamed.ComposeLambda

/**
 * Top bar body for the add-app screen. It captures the view model and controller so it can pass
 * them to the navigation icon lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AddAppTopBarLambda(val viewModel: AddAppViewModel, val navController: NavController) : Function2<Any?, Any?, Any?> {
    /**
     * first must be a Composer, or the cast throws ClassCastException before anything is drawn.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        (first as Composer).runComposable {
            // Only the container color is set, to transparent; the bar sits below the status bar.
            TopAppBar(
                title = { Text("添加应用") },
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = ComposeLambda(7, viewModel, navController) as @Composable () -> Unit,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        }
        // Unit fills the untyped Function2 result; the bar is emitted as a side effect of
        // composition, not returned.
        return Unit
    }
}
