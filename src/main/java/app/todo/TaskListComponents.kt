/*
 * Renders a to-do task as a Material 3 card with small chips for its tags and due date. TaskItem
 * works out the completed and overdue flags once from the task and passes them to DueDateChip,
 * which picks the chip colour and a short date label from them. The selectable flag chooses the
 * leading control: an interactive checkbox in one mode, or a priority-coloured dot and a priority
 * badge in the other. Card clicks go to onClick and checkbox toggles go to onStatusChange. All
 * times are read in the device's default time zone.
 */
package app.todo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// 标签 Chip
@Composable
fun TagChip(tag: String) {
    // Clipping comes before background so the fill gets rounded corners, and padding comes after
    // background so it sits inside the tinted area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.secondaryContainer)
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        // A single unwrapped line with ellipsis keeps a long tag from making the chip row taller.
        Text(
            text = tag,
            fontSize = 10.sp,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// 日期 Chip
@Composable
fun DueDateChip(dueMillis: Long, overdue: Boolean, completed: Boolean) {
    // Branch order sets precedence: a completed task that is past due is dimmed, not shown in red.
    val color = when {
        completed -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        overdue -> Color(0xFFE53E3E)
        else -> MaterialTheme.colorScheme.primary
    }

    // Epoch millis become local wall-clock time, so the same value can fall on different days on
    // devices in different zones.
    val dateTime = Instant.ofEpochMilli(dueMillis)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()

    // Today is read each time this composable runs, so the labels only follow the clock across
    // midnight when it is recomposed.
    val today = LocalDate.now()
    val date = dateTime.toLocalDate()
    val timeText = DateTimeFormatter.ofPattern("HH:mm")

    // A due time of exactly 00:00 is treated as date-only and the time is left out. For example, a
    // task due tomorrow at 00:00 shows only the tomorrow label, while one due tomorrow at 09:30
    // adds " 09:30".
    val text = when {
        date == today -> if (dateTime.hour == 0 && dateTime.minute == 0) "今天" else "今天 ${dateTime.format(timeText)}"
        date == today.plusDays(1) -> if (dateTime.hour == 0 && dateTime.minute == 0) "明天" else "明天 ${dateTime.format(timeText)}"
        // The yesterday branch never shows a time, even when the due time is not midnight.
        date == today.minusDays(1) -> "昨天"
        // Other dates in the current year drop the year (MM-dd, plus HH:mm unless midnight). Dates
        // in any other year fall through to the full yyyy-MM-dd form.
        date.year == today.year -> {
            if (dateTime.hour == 0 && dateTime.minute == 0) {
                date.format(DateTimeFormatter.ofPattern("MM-dd"))
            } else {
                dateTime.format(DateTimeFormatter.ofPattern("MM-dd HH:mm"))
            }
        }
        else -> {
            if (dateTime.hour == 0 && dateTime.minute == 0) {
                date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            } else {
                dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            }
        }
    }

    // The background is the text colour at 10% alpha, so the chip's tint follows the state chosen
    // above.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color.copy(alpha = 0.1f))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Text(text = text, fontSize = 10.sp, color = color, fontWeight = FontWeight.Medium)
    }
}

/**
 * Only the Card receives the caller's modifier. When selected is true, the card raises its
 * elevation from 2dp to 8dp and switches to the surfaceVariant container colour.
 */
@Composable
fun TaskItem(
    task: TodoTask,
    modifier: Modifier,
    selected: Boolean = false,
    selectable: Boolean = true,
    onClick: () -> Unit,
    onStatusChange: (Boolean) -> Unit
) {
    val completed = task.status == TaskStatus.COMPLETED
    // Overdue compares the full date-time with now, so a task due earlier today already counts as
    // overdue even though its chip uses the today label. A null dueDate gives false.
    val overdue = task.dueDate?.let {
        val due = Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDateTime()
        due.isBefore(LocalDateTime.now())
    } ?: false

    // One priority colour drives the card border, the dot and the badge.
    val priorityColor = Color(task.priority.color)

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.surfaceVariant
            else MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (selected) 8.dp else 2.dp),
        border = BorderStroke(0.5.dp, priorityColor)
    ) {
        // Clickable is applied before padding, so the 14dp padded margin also responds to clicks.
        Column(modifier = Modifier.clickable(onClick = onClick).padding(14.dp)) {
            Row(verticalAlignment = Alignment.Top) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (selectable) {
                        // The offset shifts the checkbox 8dp left while its layout slot keeps its
                        // size, so the title's position does not change.
                        Checkbox(
                            checked = completed,
                            onCheckedChange = onStatusChange,
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colorScheme.primary,
                                uncheckedColor = MaterialTheme.colorScheme.outline
                            ),
                            modifier = Modifier.offset(x = (-8).dp)
                        )
                    } else {
                        // This dot replaces the checkbox in non-selectable mode and is drawn in
                        // the outline colour once the task is completed.
                        Box(
                            modifier = Modifier
                                .padding(8.dp)
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(
                                    if (completed) MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                                    else priorityColor.copy(alpha = 0.8f)
                                )
                        )
                    }
                }

                // Weight 1 gives this column all leftover width, which keeps the priority badge at
                // the row's end and lets the title ellipsize.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = task.title,
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.Bold,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            textDecoration = if (completed) TextDecoration.LineThrough else null,
                            color = if (completed) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                            else MaterialTheme.colorScheme.onSurface
                        )
                    }

                    // A null or blank description adds no Text at all, so it takes no vertical
                    // space.
                    task.description?.takeIf { it.isNotBlank() }?.let { desc ->
                        Text(
                            text = desc,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(top = 8.dp)
                    ) {
                        // Tag chips come first, in list order, and are placed with no gaps between
                        // them.
                        task.tags.forEach { tag -> TagChip(tag) }
                        task.dueDate?.let { dueDate ->
                            DueDateChip(dueMillis = dueDate, overdue = overdue, completed = completed)
                        }
                    }
                }

                // The badge appears only in non-selectable mode, the same mode that shows the dot.
                if (!selectable) {
                    Surface(
                        color = priorityColor.copy(alpha = 0.1f),
                        contentColor = priorityColor,
                        shape = CircleShape,
                        border = BorderStroke(0.5.dp, priorityColor.copy(alpha = 0.3f)),
                        modifier = Modifier.padding(start = 8.dp)
                    ) {
                        // The label stays on one line and is cut with an ellipsis, so the badge
                        // never grows taller than one text line.
                        Text(
                            text = task.priority.label,
                            style = MaterialTheme.typography.labelSmall,
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            maxLines = 1,
                            softWrap = false,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}
