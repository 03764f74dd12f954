/*
 * Renders the body of a dialog that edits a set of weekdays and a start and end clock time, all
 * held in MutableState objects passed in by the caller. Nothing is kept locally: each tap or
 * picker change is assigned straight into the caller's state, which both triggers recomposition
 * and makes the new value visible to whoever owns that state. The weekday row and the two
 * hour-and-minute picker pairs read and write separate states, so they work independently of each
 * other.
 */
package app.limit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.seedColor
import com.telnerix.call.ui.common.numberpicker.NumberPicker
import java.time.DayOfWeek

// Dialog body: weekday selection followed by start and end time pickers.
@Composable
fun TimeSettingDialogContent(
    selectedDays: MutableState<Set<DayOfWeek>>,
    startHour: MutableState<Int>,
    startMinute: MutableState<Int>,
    endHour: MutableState<Int>,
    endMinute: MutableState<Int>
) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("日期", fontWeight = FontWeight.Bold)

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            ) {
                // DayOfWeek.entries runs from MONDAY to SUNDAY, so the row lists Monday first;
                // checked is read once per composition and shared by the click handler and the
                // checkbox.
                DayOfWeek.entries.forEach { day ->
                    val checked = selectedDays.value.contains(day)
                    // The when covers every DayOfWeek constant, so it needs no else branch; the
                    // single-character label is shown after the 周 prefix below.
                    val dayText = when (day) {
                        DayOfWeek.MONDAY -> "一"
                        DayOfWeek.TUESDAY -> "二"
                        DayOfWeek.WEDNESDAY -> "三"
                        DayOfWeek.THURSDAY -> "四"
                        DayOfWeek.FRIDAY -> "五"
                        DayOfWeek.SATURDAY -> "六"
                        DayOfWeek.SUNDAY -> "日"
                    }
                    // The whole column is the click target, so tapping either the label or the box
                    // toggles the day.
                    Column(
                        Modifier.clickable {
                            // A new Set is assigned rather than the existing one mutated, because
                            // the state only notifies readers when its value is replaced; for
                            // example, tapping Tuesday while the set is {MONDAY} stores {MONDAY,
                            // TUESDAY}, and tapping it again stores {MONDAY}.
                            selectedDays.value = if (checked) {
                                selectedDays.value - day
                            } else {
                                selectedDays.value + day
                            }
                        },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "周$dayText",
                            color = Color.Black,
                            fontSize = 14.sp,
                        )
                    // With onCheckedChange set to null, the checkbox handles no clicks itself and
                    // only mirrors checked, leaving toggling to the enclosing column; seedColor is
                    // passed as the checked colour.
                    Checkbox(
                        checked = checked,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(seedColor)
                    )
                    }
                }
            }

            Divider(Modifier.padding(vertical = 8.dp))

            Text("时段", fontWeight = FontWeight.Bold)

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 16.dp)
            ) {
                // weight(1f) on this column and on the end column splits the row's remaining width
                // equally between them once the dash separator is measured.
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "开始时间",
                        fontSize = 14.sp,
                    )
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(top = 8.dp)
                    ) {
                        // Hours are offered in 0..23, and each change is written straight into
                        // startHour, whose value is fed back as the picker's current value on
                        // recomposition.
                        NumberPicker(
                            value = startHour.value,
                            onValueChange = { startHour.value = it },
                            range = 0..23
                        )
                        Text(
                            " : ",
                            fontSize = 18.sp,
                        )
                        // Minutes use 0..59 and follow the same write-back pattern through
                        // startMinute.
                        NumberPicker(
                        value = startMinute.value,
                        onValueChange = { startMinute.value = it },
                        range = 0..59
                        )
                    }
                }

                Text(
                    " — ",
                    fontSize = 18.sp,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )

                // Mirrors the start column field for field but writes to endHour and endMinute;
                // these values are not compared with the start time here.
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "结束时间",
                        fontSize = 14.sp,
                    )
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(top = 8.dp)
                    ) {
                        NumberPicker(
                            value = endHour.value,
                            onValueChange = { endHour.value = it },
                            range = 0..23
                        )
                        Text(
                            " : ",
                            fontSize = 18.sp,
                        )
                        NumberPicker(
                        value = endMinute.value,
                        onValueChange = { endMinute.value = it },
                        range = 0..59
                        )
                    }
                }
            }
        }
}
