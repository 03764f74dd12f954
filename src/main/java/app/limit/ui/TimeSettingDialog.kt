/*
 * Edits a TimeRange inside an AlertDialog. Five local states, seeded from the range, are shared
 * between the content, which changes them, and the confirm button, which reads them when pressed.
 * Cancel and an outside tap both only call onDismiss, so nothing is saved on those paths.
 */
package app.limit.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.telnerix.call.data.TimeRange

/**
 * Time setting dialog of a group's allowed range: days and start/end time start from timeRange;
 * 确定 hands onConfirm the picked range with timeRange's id (TimeSettingButton → TimeRangeSaveAction).
 */
@Composable
fun TimeSettingDialog(
    timeRange: TimeRange,
    onDismiss: () -> Unit,
    onConfirm: (TimeRange) -> Unit
) {
    // Each state uses timeRange as its key, so passing a different range reseeds all five and
    // drops unsaved edits; the same range keeps the edits across recomposition.
    val selectedDays = remember(timeRange) { mutableStateOf(timeRange.allowedDays) }
    val startHour = remember(timeRange) { mutableStateOf(timeRange.startTime.hour) }
    val startMinute = remember(timeRange) { mutableStateOf(timeRange.startTime.minute) }
    val endHour = remember(timeRange) { mutableStateOf(timeRange.endTime.hour) }
    val endMinute = remember(timeRange) { mutableStateOf(timeRange.endTime.minute) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = TimeSettingButton(timeRange, onConfirm, selectedDays, startHour, startMinute, endHour, endMinute) as @Composable () -> Unit,
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        text = { TimeSettingDialogContent(selectedDays, startHour, startMinute, endHour, endMinute) }
    )
}
