/*
 * Shows a radio list of repeat types and, only while WEEKLY is chosen, a grid of weekday chips.
 * Both selections live in MutableState objects passed in by the caller. This code reads and writes
 * them directly, so each change lands in the caller's state and recomposes this view. The weekday
 * set is not cleared when another type is picked, so earlier choices reappear if WEEKLY is picked
 * again.
 */
package app.ui.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.data.RepeatType
import java.time.DayOfWeek

/**
 * 重复类型内容
 */
@Composable
fun RepeatPatternContent(
    selectedRepeatType: MutableState<RepeatType>,
    selectedWeekDays: MutableState<Set<DayOfWeek>>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "重复类型",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // There is one row per RepeatType value. Selecting a radio button replaces the stored
        // type, so exactly one type shows as selected.
        RepeatType.values().forEach { type ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedRepeatType.value == type,
                    onClick = { selectedRepeatType.value = type }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The when has no else branch, so adding a RepeatType entry fails to compile until
                // it gets a label here.
                Text(
                    text = when (type) {
                        RepeatType.NONE -> "不重复"
                        RepeatType.DAILY -> "每天"
                        RepeatType.WEEKLY -> "每周"
                    }
                )
            }
        }

        // 每周选项
        if (selectedRepeatType.value == RepeatType.WEEKLY) {
            // A Spacer has no content, so 8dp of padding on every side gives it a 16dp height as
            // the gap above the weekday heading.
            Spacer(modifier = Modifier.padding(8.dp))
            Text(
                text = "选择星期",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            val weekDays = listOf(
                DayOfWeek.MONDAY to "周一",
                DayOfWeek.TUESDAY to "周二",
                DayOfWeek.WEDNESDAY to "周三",
                DayOfWeek.THURSDAY to "周四",
                DayOfWeek.FRIDAY to "周五",
                DayOfWeek.SATURDAY to "周六",
                DayOfWeek.SUNDAY to "周日"
            )

            // chunked(4) splits the seven days into rows of four and three: Monday to Thursday,
            // then Friday to Sunday.
            weekDays.chunked(4).forEach { chunk ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    chunk.forEach { (day, label) ->
                        FilterChip(
                            selected = selectedWeekDays.value.contains(day),
                            onClick = {
                                selectedWeekDays.value = if (day in selectedWeekDays.value) {
                                    // A new set is assigned instead of the old one being changed,
                                    // so the state sees the update. For example, tapping Monday in
                                    // {MONDAY, FRIDAY} leaves {FRIDAY}, and tapping it again gives
                                    // {FRIDAY, MONDAY}.
                                    selectedWeekDays.value - day
                                } else {
                                    selectedWeekDays.value + day
                                }
                            },
                            label = { Text(label) },
                            modifier = Modifier.padding(end = 4.dp)
                        )
                    }
                }
            }
        }
    }
}
