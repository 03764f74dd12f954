/*
 * Draws the heading text for the extra settings section as a small headline with 8dp of space
 * below it, for use inside a lazy list item.
 */
package app.ui.todo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.MoreSettingsTitle() {
    Text(
        text = "更多设置",
        style = MaterialTheme.typography.headlineSmall,
        modifier = Modifier.padding(bottom = 8.dp)
    )
}
