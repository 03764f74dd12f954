/*
 * Draws the whitelist screen's top app bar from a Composer passed as the untyped first argument.
 * Its navigation icon is ComposeLambda case 9, built from the view model and onBack; because it is
 * not remembered, a new instance is created each time the body runs.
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
import app.ui.compose.runComposable
import com.telnerix.call.ui.limit.WhiteListAppViewModel
import unnamed.ComposeLambda

//===========================================================
// 白名单应用页面的顶部栏
//===========================================================
@OptIn(ExperimentalMaterial3Api::class)
class WhiteListAppBarContent(val viewModel: WhiteListAppViewModel, val onBack: () -> Unit) : Function2<Any?, Any?, Any?> {
    /**
     * composer must be a Composer, or the cast throws; num, the changed flags, is never read.
     */
    override fun invoke(composer: Any?, num: Any?): Any? {
        (composer as Composer).runComposable {
            // Only the container colour is set, to transparent; statusBarsPadding keeps the bar
            // below the status bar. The navigation icon saves the whitelist and goes back.
            TopAppBar(
                title = { Text("白名单应用") },
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = ComposeLambda(9, viewModel, onBack) as @Composable () -> Unit,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        }
        // Unit fills the untyped Function2 result.
        return Unit
    }
}
