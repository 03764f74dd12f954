/*
 * Renders a dialog with a three-column grid of time segments, each showing its minutes, followed
 * by an add tile and a cancel button. Tapping a segment reports it and closes the dialog.
 * Long-pressing a segment marks it for deletion, and the add tile opens a minutes picker. Two
 * remembered states drive the follow-up dialogs: a nullable pending segment that shows the delete
 * confirmation, and a flag that shows the picker. The dialog never changes timeList itself; every
 * change goes out through callbacks, and the caller must supply the updated list.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telnerix.call.data.TimeSegment

/**
 * A plain "+" tile with the same shape, color and padding as the time tiles, so it lines up in the
 * grid. It only handles taps.
 */
@Composable
private fun AddTimeItem(
    onClick: () -> Unit
) {
    Surface(
        modifier = Modifier
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "+",
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    )
}

/**
 * Shows one segment as a tile. A selected segment gets a 2 dp primary-colored border and other
 * segments get a faint 1 dp gray border. Tap and long press go to separate callbacks.
 */
@Composable
private fun TimeItem(
    segment: TimeSegment,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .border(
                width = if (segment.isSelect) 2.dp else 1.dp,
                color = if (segment.isSelect) 
                    MaterialTheme.colorScheme.primary 
                else 
                    Color.Gray.copy(alpha = 0.3f),
                shape = MaterialTheme.shapes.medium
            )
            .combinedClickable(
                onClick = onClick,
                onLongClick = onLongClick
            ),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The minutes fill the first field and the second field is always zero, so 5 shows as
            // "05:00" and 90 as "90:00".
            Text(
                text = "%02d:%02d".format(
                    segment.minutes,
                    0
                ),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * The caller supplies the segments and handles selecting, adding, deleting and closing; this
 * composable only reports those events.
 */
@Composable
fun TimeSelectionDialog(
    timeList: List<TimeSegment>,
    onTimeSelected: (TimeSegment) -> Unit,
    onAddTime: (TimeSegment) -> Unit,
    onDeleteTime: (TimeSegment) -> Unit,
    onDismiss: () -> Unit
) {
    // Holds the segment waiting to be deleted; null means no confirmation is shown. Remembered
    // state lasts only while this composable stays in composition.
    val showDeleteConfirm = remember { mutableStateOf<TimeSegment?>(null) }
    // True while the minutes picker is open.
    val showAddDialog = remember { mutableStateOf(false) }

    Dialog(
        onDismissRequest = onDismiss
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(16.dp),
            ) {
                Row(
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "选择时长",
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = "(长按时间可删除)",
                        style = MaterialTheme.typography.labelSmall,
                    )
                }

                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Selection is reported before onDismiss, so the caller gets the segment
                    // before the dialog closes. A long press does not delete anything; it only
                    // opens the confirmation.
                    items(timeList) { item ->
                        TimeItem(
                            segment = item,
                            onClick = {
                                onTimeSelected(item)
                                onDismiss()
                            },
                            onLongClick = {
                                showDeleteConfirm.value = item
                            }
                        )
                    }

                    // 添加按钮固定在最后
                    item {
                        // This tile comes after all segments, so with four segments it lands in
                        // the second row, second column.
                        AddTimeItem(onClick = { showAddDialog.value = true })
                    }
                }

                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                ) {
                    Text(text = "取消")
                }
            }
        }
    }

    // 删除确认对话框
    if (showDeleteConfirm.value != null) {
        // This dialog is composed outside the Dialog content, so it shows as its own window over
        // the grid. Dismissing it clears the pending segment without deleting. The confirm button
        // calls onDeleteTime before clearing the segment; clearing first would make the let skip
        // the deletion. The message's !! relies on the enclosing null check.
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDeleteConfirm.value?.let { onDeleteTime(it) }
                        showDeleteConfirm.value = null
                    }
                ) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showDeleteConfirm.value = null }
                ) {
                    Text("取消")
                }
            },
            title = { Text("删除时间") },
            text = { Text("确定要删除 ${showDeleteConfirm.value!!.minutes} 分钟吗？") }
        )
    }

    // Picks the minutes for a new time segment
    if (showAddDialog.value) {
        // The first callback only closes the picker. The second wraps the chosen minutes in an
        // unselected TimeSegment, passes it to onAddTime, then closes the picker.
        TimePickerDialog(
            { showAddDialog.value = false },
            { minutes ->
                onAddTime(TimeSegment(minutes = minutes, isSelect = false))
                // Closing after the add means each confirmation adds one segment, and the picker
                // must be reopened from the add tile to add another.
                showAddDialog.value = false
            }
        )
    }
}
