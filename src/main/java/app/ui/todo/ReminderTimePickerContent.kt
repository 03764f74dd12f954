/*
 * Lays out a labelled date-time picker for a reminder and writes each picked value into a state
 * holder owned by the caller.
 */
package app.ui.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import datetimepicker.DateTimePicker
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@Composable
fun ReminderTimePickerContent( date: LocalDate?, time: LocalTime?,timeState: MutableState<LocalDateTime>) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
                Text("选择日期和时间：")
                Spacer(modifier = Modifier.height(8.dp))
                // The start value is rebuilt from date and time on each recomposition, not read
                // back from timeState. Both must be non-null, because LocalDateTime.of throws
                // NullPointerException on null. Each selection replaces timeState.value.
                DateTimePicker(
                    modifier = Modifier.fillMaxWidth(),
                    selectedDateTime =LocalDateTime.of(date,time),
                    onDateTimeSelected = { timeState.value = it }
                )
        }
}
