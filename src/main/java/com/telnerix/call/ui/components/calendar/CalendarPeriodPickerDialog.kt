/*
 * Shows a DateRangePicker with Cancel and OK buttons below it. OK turns the picked start and end
 * millis into a DateSelection, passes it on, and then closes through onDismissRequest. The OK path
 * therefore calls both callbacks, in that order.
 */
package com.telnerix.call.ui.components.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import java.time.LocalDate

/** Picks a period (first and last day); confirming hands it on as a DateSelection and closes. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarPeriodPickerDialog(onDismissRequest: () -> Unit, onPeriodSelected: (DateSelection) -> Unit) {
    val dayMillis = 86_400_000L
    val state = rememberDateRangePickerState()
    Column {
        // weight(1f) gives the picker the height left in the column, so the button row below it
        // stays on screen.
        DateRangePicker(state = state, modifier = Modifier.weight(1f), title = null, showModeToggle = false)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismissRequest) { Text("取消") }
            // Without a start day, OK does nothing. A start with no end becomes a one-day period
            // from start to start.
            TextButton(onClick = {
                state.selectedStartDateMillis?.let { start ->
                    val end = state.selectedEndDateMillis ?: start
                    // Each UTC midnight millis value is divided down to its epoch day; both ends
                    // are always set here, though DateSelection allows nulls.
                    onPeriodSelected(DateSelection(LocalDate.ofEpochDay(start / dayMillis), LocalDate.ofEpochDay(end / dayMillis)))
                    // Closing comes after the period is handed on, so the receiver sees the
                    // selection before the dismiss callback runs.
                    onDismissRequest()
                }
            }) { Text("确定") }
        }
    }
}
