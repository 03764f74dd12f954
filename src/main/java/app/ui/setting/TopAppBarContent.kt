/*
 * Wraps a Material 3 TopAppBar as a composable lambda class; invoking it with a Composer renders
 * the guide title and the shared back arrow through runComposable.
 */
package app.ui.setting

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.compose.runComposable

/**
 * Top app bar of the usage guide. It holds only the navigation icon callback, which goes to the
 * bar's navigation slot; the container is transparent.
 */
class TopAppBarContent(private val navigationIcon: () -> Unit) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The callback goes straight to IconButton, so it runs on every tap of the arrow; the
        // transparent container lets the screen's background show behind the bar.
        TopAppBar(
            title = { Text("使用指南") },
            navigationIcon = { IconButton(onClick = navigationIcon, content = ToolbarLambda.instance) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }
}
