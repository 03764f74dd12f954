/*
 * Draws the limit settings screen's top app bar from a Composer passed as the untyped first
 * argument, with a back arrow whose click handler is NavCallback case 19 on the host controller.
 * The handler is remembered with navController as its key, so recomposition reuses the same
 * handler until the controller instance changes.
 */
package app.limit.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.ui.compose.runComposable
import unnamed.NavCallback

/**
 * Top bar content for the limit settings screen. It has a transparent background and a navigation
 * icon bound to navController.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LimitSettingTopBar(@JvmField val navController: NavHostController) : Function2<Any?, Any?, Any?> {
    /**
     * composer must be a Composer, or the cast throws ClassCastException; changed is never read.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).runComposable {
            // Only the container colour is given. The title and the icon are drawn in place (their
            // shared lambdas are not in the tree); the icon pops the back stack (NavCallback 19).
            TopAppBar(
                title = { Text("限制设置") },
                navigationIcon = {
                    val onBack = remember(navController) { NavCallback(navController, 19) }
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        }
        // Always Unit; the bar exists only as what composition emitted.
        return Unit
    }
}
