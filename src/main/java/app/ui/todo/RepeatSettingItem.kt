/*
 * Renders the repeat setting as a label on the left and a button on the right showing the current
 * pattern. Tapping the button only calls onClick and leaves the change to the caller.
 */
package app.ui.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telnerix.call.data.RepeatPattern

/**
 * As a LazyItemScope extension, it can only be called inside a lazy list item block, as
 * TaskMoreSettingsSheetContent does.
 */
@Composable
fun LazyItemScope.RepeatSettingItem(pattern: RepeatPattern, onClick:() -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = "重复", style = MaterialTheme.typography.bodyMedium)
            OutlinedButton(onClick = onClick) {
                // The button text is pattern.toString(), so its wording depends on how
                // RepeatPattern formats itself.
                Text(text = pattern.toString())
            }
        }
    }
}
