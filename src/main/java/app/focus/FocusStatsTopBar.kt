/*
 * Draws the focus statistics top bar with a back button on the left and a history button on the
 * right.
 */
package app.focus

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.focus2.DialogComposables
import app.ui.compose.runComposable

/**
 * Transparent top app bar of the focus statistics screen. The first argument is stored as
 * titleContent and is the back button's action; the second, navigationContent, is the history
 * button's, so callers must pass them in that order.
 */
class FocusStatsTopBar(val titleContent: () -> Unit, val navigationContent: () -> Unit) : Function2<Composer, Int, Unit> {
    /**
     * The changed flags are not read, and both actions go to their buttons as given, without
     * remember.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        TopAppBar(
            title = { Text("专注统计") },
            navigationIcon = { IconButton(onClick = titleContent, content = DialogComposables.categoryEditLambda) },
            actions = { IconButton(onClick = navigationContent) { Icon(Icons.Default.History, null) } },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }
}
