/*
 * Draws a card section from a list of time ranges held in Compose state: a header, one row per
 * range and an add link. Tapping a row stores that range in addDialogOpen and sets editDialogOpen
 * to true. Tapping a row's close icon removes the range from the view model's list. Tapping the
 * add text runs a StateResetAction built on the same two states.
 */
package app.limit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.focus.StateResetAction
import app.main.AppHelpers
import app.theme.seedColor

import com.telnerix.call.data.TimeRange
import com.telnerix.call.ui.limit.AppLimitConfigViewModel

import java.time.format.DateTimeFormatter

/**
 * Card body listing the allowed time ranges with delete, edit and add actions.
 */
@Composable
fun ColumnScope.TimeRangeCardContent(
    timeRanges: State<List<TimeRange>>,
    addDialogOpen: MutableState<TimeRange?>,
    editDialogOpen: MutableState<Boolean>,
    viewModel: AppLimitConfigViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "可用时段",
            modifier = Modifier.padding(bottom = 8.dp),
            fontSize = 16.sp,
        )
        // Reading timeRanges.value here ties recomposition to the list. Rows have no key, so their
        // remembered lambdas are matched by position and rely on their range keys.
        timeRanges.value.forEach { range ->
            val formatter = DateTimeFormatter.ofPattern("HH:mm")
            val start = range.startTime.format(formatter)
            val end = range.endTime.format(formatter)
            val days = AppHelpers.formatDaysOfWeek(days = range.allowedDays)
            // Keyed on range, so a row whose range changes gets a new click action: it selects this
            // range and opens the dialog.
            val clickableModifier = remember(range) {
                { addDialogOpen.value = range; editDialogOpen.value = true }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = clickableModifier)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // minus drops only the first element equal to range, so with two equal ranges one
                // tap removes one. A new list is assigned to value instead of the old one being
                // changed.
                val deleteAction = remember(viewModel, range) { { viewModel.mutableTimeRanges.value -= range } }
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "删除",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = deleteAction),
                    tint = seedColor,
                )
                Spacer(Modifier.width(16.dp))
                // HH:mm gives a 24-hour, zero-padded time, so a range from 9:05 pm to 10:30 pm
                // reads "[21:05 - 22:30]" followed by the days. weight(1f) lets this text fill the
                // width between the two icons.
                Text(
                    text = "[$start - $end] $days",
                    modifier = Modifier.weight(1f),
                )
                // Rotated 180 degrees so the arrow points right. It has no click handler, so a tap
                // on it runs the row's edit action.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "编辑",
                    modifier = Modifier.rotate(180f),
                    tint = Color.Gray,
                )
            }
        }
        // Without keys, remember creates the action once, so it keeps the two state objects from
        // the first composition even if later calls pass others.
        val clickableModifier = remember { StateResetAction(addDialogOpen, editDialogOpen, 5) as () -> Unit }
        Text(
            text = "点击添加时段",
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = clickableModifier)
                .padding(vertical = 8.dp),
            color = seedColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
