// Stand-in for the date-time wheel picker library (datetimepicker.DateTimePicker, not served): a
// Material3 date picker over a 24-hour time input; each change of either hands on the new value.
package datetimepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimePicker(
    modifier: Modifier = Modifier,
    selectedDateTime: LocalDateTime,
    onDateTimeSelected: (LocalDateTime) -> Unit
) {
    // The date picker counts UTC midnights.
    val dateState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDateTime.toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
        initialDisplayMode = DisplayMode.Input
    )
    val timeState = rememberTimePickerState(selectedDateTime.hour, selectedDateTime.minute, is24Hour = true)
    Column(modifier) {
        DatePicker(state = dateState, title = null, headline = null, showModeToggle = false)
        TimeInput(state = timeState)
    }
    val date = dateState.selectedDateMillis?.let { Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toLocalDate() }
        ?: selectedDateTime.toLocalDate()
    val picked = LocalDateTime.of(date, LocalTime.of(timeState.hour, timeState.minute))
    LaunchedEffect(picked) { if (picked != selectedDateTime) onDateTimeSelected(picked) }
}
