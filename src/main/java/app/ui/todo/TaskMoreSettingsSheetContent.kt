/*
 * Builds the scrollable body of a task's extra-settings sheet, with a priority choice and buttons
 * for due date, reminder, repeat, tags and more settings. Every value comes in as a parameter and
 * every change goes out through a callback. The sheet therefore holds no state and shows a new
 * value only after the caller passes it back.
 */
package app.ui.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.TaskPriority
import java.time.LocalDateTime

@Composable
fun ColumnScope.TaskMoreSettingsSheetContent(
    repeatPattern: RepeatPattern,
    priority: TaskPriority,
    dueDate: LocalDateTime,
    reminderTime: LocalDateTime,
    onPriorityChange: (TaskPriority) -> Unit,
    onDueDateClick: () -> Unit,
    onReminderClick: () -> Unit,
    onRepeatClick: () -> Unit,
    onTagClick: () -> Unit,
    onMoreClick: () -> Unit
) {
    // Because of the ColumnScope receiver, callers must place this inside a Column's content.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Adds one radio button and label per TaskPriority entry, in declaration order.
                // Only the entry equal to priority is marked, and the labels are not clickable.
                TaskPriority.entries.forEach { option ->
                    RadioButton(selected = option == priority, onClick = { onPriorityChange(option) })
                    Text(option.name)
                }
            }
        }
        item {
            // Shows dueDate through LocalDateTime.toString, which gives the ISO-8601 form with a T
            // between the date and the time.
            OutlinedButton(onClick = onDueDateClick) { Text(dueDate.toString()) }
        }
        item {
            OutlinedButton(onClick = onReminderClick) { Text(reminderTime.toString()) }
        }
        // The item block's LazyItemScope receiver is what allows RepeatSettingItem to be called
        // here.
        item { RepeatSettingItem(repeatPattern, onRepeatClick) }
        item {
            OutlinedButton(onClick = onTagClick) { Text("添加标签") }
        }
        item {
            TextButton(onClick = onMoreClick) { Text("更多设置") }
        }
    }
}
