/*
 * Lays out two hour-and-minute pickers in a centered column, one for a start time and one for an
 * end time. Each picker writes its value straight into one of the caller's four MutableState
 * holders. The caller reads the chosen range from those states, and every change triggers
 * recomposition so the pickers show the new values.
 */
package app.limit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.ui.common.numberpicker.NumberPicker

@Composable
fun TimeRangePickerContent2(
    startHour: MutableState<Int>,
    startMinute: MutableState<Int>,
    endHour: MutableState<Int>,
    endMinute: MutableState<Int>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The labels read start time and end time.
        Text("开始时间", style = MaterialTheme.typography.bodyMedium)
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Hours span 0 to 23 and minutes 0 to 59, so 23:59 is the latest value either row can
            // hold; picking 9 then 30 sets startHour to 9 and startMinute to 30.
            NumberPicker(
                value = startHour.value,
                onValueChange = { startHour.value = it },
                range = 0..23,
                modifier = Modifier.weight(1f)
            )
            // Both pickers carry weight 1f, so they split the width left after the colon equally.
            Text(":", modifier = Modifier.padding(horizontal = 8.dp))
            NumberPicker(
                value = startMinute.value,
                onValueChange = { startMinute.value = it },
                range = 0..59,
                modifier = Modifier.weight(1f)
            )
        }

        // 16 dp separates the start block from the end block.
        Spacer(modifier = Modifier.height(16.dp))

        Text("结束时间", style = MaterialTheme.typography.bodyMedium)
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end row mirrors the start row with the same ranges, writing into endHour and
            // endMinute instead.
            NumberPicker(
                value = endHour.value,
                onValueChange = { endHour.value = it },
                range = 0..23,
                modifier = Modifier.weight(1f)
            )
            Text(":", modifier = Modifier.padding(horizontal = 8.dp))
            NumberPicker(
                value = endMinute.value,
                onValueChange = { endMinute.value = it },
                range = 0..59,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
