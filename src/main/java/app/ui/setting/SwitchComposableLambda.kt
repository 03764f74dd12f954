/*
 * Returns row content picked by kind. Kind 0 gives a check icon button whose click action is built
 * from a list and a callback, and any other kind shows a time formatted as month-day hour:minute.
 */
package app.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun SwitchComposableLambda(kind: Int, first: Any?, second: Any?): @Composable RowScope.() -> Unit = {
    when(kind) {
        0 -> {
            // These casts are unchecked, so the caller must pass a callback and a
            // SnapshotStateList for kind 0, or the cast fails.
            val onMove = first as () -> Unit
            val list = second as SnapshotStateList<Any?>
            // Keyed on onMove only, so a new list alone does not rebuild the action.
            val onClick = remember(onMove) { ActionLambda(1, list, onMove) }
            IconButton(onClick) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
        else -> {
            // A null first falls back to second plus one hour, e.g. second at 09:15 shows 10:15.
            // If both are null, the cast fails.
            Text(
                text = ((first as LocalDateTime?) ?: ((second as LocalDateTime).plusHours(1L)))
                .format(DateTimeFormatter.ofPattern("MM-dd HH:mm"))
            )
        }
    }
}
