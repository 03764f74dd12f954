/*
 * Renders one to-do task as a clickable card built from Compose layouts. The constructor holds the
 * task, the display flags and the callbacks, and invoke lays out three parts: a header row with an
 * optional checkbox, the title and the update time, then a description row, then a row of chips
 * that appears only when there is a due date or at least one tag. The completed and overdue flags
 * together choose the title's color and strike-through, and both are passed on to the due-date
 * chip. Clicks anywhere on the card go to onClick, while the checkbox reports toggles through
 * onCheckedChange.
 */
package app.todo

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnerix.call.data.TodoTask

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import kotlin.collections.take

import app.limit.ui2.formatRelativeDate

class TaskItemContent(
    val onClick: () -> Unit,
    val task: TodoTask,
    val selectable: Boolean,
    val completed: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val overdue: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The whole column is the click target, so a tap anywhere outside the checkbox fires
        // onClick, and the 12dp padding surrounds every row.
        Column(
            modifier = Modifier
                .combinedClickable(onClick = onClick)
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the checkbox and title the space left after the timestamp, so a
                // long title is cut off with an ellipsis instead of pushing the date off the row.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (selectable) {
                        Checkbox(
                            checked = completed,
                            onCheckedChange = onCheckedChange,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                    // Completed takes priority over overdue: a task that is both gets the dimmed
                    // 0.6 alpha color, not red, and only an overdue task that is not completed
                    // turns red.
                    val textColor = when {
                        completed -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                        overdue -> Color.Red
                        else -> MaterialTheme.colorScheme.onSurface
                    }
                    Text(
                        text = task.title,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        textDecoration = if (completed) TextDecoration.LineThrough else null,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                
                // updatedAt is read as epoch milliseconds and converted in the device's default
                // time zone before formatRelativeDate turns it into the label.
                Text(
                    text = LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(task.updatedAt),
                        ZoneId.systemDefault()
                    ).formatRelativeDate(),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                )
            }
            
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!task.description.isNullOrBlank()) {
                    Text(
                        text = task.description,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                
                // When a description is present, it and this spacer both carry weight 1f, so the
                // description gets half the row width; without one, the spacer fills the row.
                Spacer(modifier = Modifier.weight(1f))
            }
            
            // The 8dp gap and the chip row are skipped entirely when there is neither a due date
            // nor any tag.
            if (task.dueDate != null || task.tags.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    task.dueDate?.let {
                        DueDateChip(it, overdue, completed)
                    }
                    // At most two tag chips are shown: with five tags, two chips render and the
                    // ellipsis below stands for the other three, while exactly two tags show no
                    // ellipsis.
                    task.tags.take(2).forEach {
                        TagChip(it)
                    }
                    if (task.tags.size > 2) {
                        Text(
                            "...",
                            fontSize = 10.sp,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                        )
                    }
                }
            }
        }
    }
}
