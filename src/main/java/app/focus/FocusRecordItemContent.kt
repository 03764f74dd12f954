/*
 * Renders the body of one focus record as three stacked rows: the local start–end clock range with
 * the formatted duration, then a coloured dot, the title and two icon buttons, then an optional
 * note. Menu and note expansion live in caller-owned MutableState values, so this composable only
 * flips them and recomposes when they change. The edit button hands the whole item back through
 * onClick. The java.time calls used to format times are why the composable is limited to API 26
 * and up.
 */
package app.focus

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.limit.ui2.formatMinutesShort
import com.telnerix.call.data.FocusItem
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * java.time (Instant, LocalDateTime, DateTimeFormatter) is only available from API 26, hence the O
 * requirement.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ColumnScope.FocusRecordItemContent(
    item: FocusItem,
    onClick: (FocusItem) -> Unit,
    menuExpanded: MutableState<Boolean>,
    isNoteExpanded: MutableState<Boolean>
) {

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 第一行：时间段和时长
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The range is built only when both timestamps are non-null; otherwise an empty Text
            // keeps the duration pushed to the right by SpaceBetween.
            val startTimeString = if (item.startTime != null && item.endTime != null) {
                // HH is the 24-hour clock with zero padding, so a record from 9:05 to 13:30 local
                // time shows "09:05-13:30".
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                // The values are read as epoch milliseconds and shown in the device's current time
                // zone, so the same record can display different clock times after a zone change.
                val startStr = LocalDateTime.ofInstant(item.startTime.let { Instant.ofEpochMilli(it) }, ZoneId.systemDefault()).format(formatter)
                val endStr = LocalDateTime.ofInstant(item.endTime.let { Instant.ofEpochMilli(it) }, ZoneId.systemDefault()).format(formatter)
                "$startStr-$endStr"
            } else ""

            Text(
                text = startTimeString,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = formatMinutesShort(item.duration),
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // 第二行：标题和按钮
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An 8dp filled circle whose colour comes from the item's getActualColor().
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(item.getActualColor(), CircleShape)
                )
                Text(
                    text = item.focusTitle,
                    modifier = Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only inverts the shared flag; whatever reads menuExpanded decides what the
                // toggle shows.
                IconButton(onClick = { menuExpanded.value = !menuExpanded.value }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                // Editing is delegated to the caller with the full item, not just an id.
                IconButton(onClick = { onClick(item) }) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
            }

        }

        // 第三行：备注（可展开）
        if (item.note.isNotBlank()) {
            // Collapsed notes stop at 3 lines with an ellipsis; tapping switches between that and
            // unlimited lines. Whitespace-only notes fail isNotBlank and render nothing, so no
            // empty tappable area appears.
            Text(
                text = item.note,
                maxLines = if (isNoteExpanded.value) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.clickable {
                    isNoteExpanded.value = !isNoteExpanded.value
                }
            )
        }

    }

}
