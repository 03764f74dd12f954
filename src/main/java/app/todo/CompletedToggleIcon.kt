/*
 * The arrow and its accessibility label are read from the same shared state during composition, so
 * the icon recomposes whenever the header flips that value.
 */
package app.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Arrow of the completed-tasks header: up while the list is shown, down while it is folded. */
@Composable
fun CompletedToggleIcon(showCompleted: MutableState<Boolean>) {
    // The label names what a tap would do: collapse while the list is shown, expand while it is
    // folded.
    Icon(
        if (showCompleted.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
        contentDescription = if (showCompleted.value) "收起" else "展开"
    )
}
