/*
 * Edits a repeat rule in an alert dialog: type and weekdays start from initialPattern,
 * RepeatPatternContent changes them through two shared states, and confirm builds the result from
 * their current values.
 */
package app.ui.repeat

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.todo.RepeatPatternContent
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.RepeatType

/**
 * 重复设置对话框：不重复时确认给出 null。
 */
@Composable
fun RepeatPatternDialog(
    initialPattern: RepeatPattern?,
    onConfirm: (RepeatPattern?) -> Unit,
    onDismiss: () -> Unit
) {
    // remember keeps the edits across recompositions, so a new initialPattern is not read while
    // the dialog stays composed.
    val repeatType = remember { mutableStateOf(initialPattern?.type ?: RepeatType.NONE) }
    val weekDays = remember { mutableStateOf(initialPattern?.daysOfWeek ?: emptySet()) }
    // Confirm does not call onDismiss, so closing after a confirm is left to the caller; cancel
    // and taps outside both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("重复") },
        text = { RepeatPatternContent(repeatType, weekDays) },
        confirmButton = {
            TextButton(onClick = {
                onConfirm(if (repeatType.value == RepeatType.NONE) null else RepeatPattern(repeatType.value, daysOfWeek = weekDays.value))
            }) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
