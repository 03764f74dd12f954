/*
 * Shows a DatePicker limited to the months from fromYearMonth to toYearMonth, with Cancel and OK
 * buttons below it. Dates go back and forth as UTC milliseconds, converted through epoch days.
 * Cancel calls onDismissRequest. OK passes the picked day on as CalendarDayData and does not close
 * anything itself.
 */
package com.telnerix.call.ui.components.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import calendar.CalendarDayData
import java.time.LocalDate
import java.time.YearMonth

/** Picks one day of the months from [fromYearMonth] to [toYearMonth]; [initialMonth] is shown first. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarDayPicker(
    onDismissRequest: () -> Unit,
    onDateSelected: (CalendarDayData) -> Unit,
    fromYearMonth: YearMonth,
    toYearMonth: YearMonth,
    initialMonth: YearMonth
) {
    // This is the number of milliseconds in one day. Epoch day times this value gives UTC
    // midnight, the form the DatePicker uses; epoch day 1 is 86_400_000.
    val dayMillis = 86_400_000L
    // yearRange covers whole years, so months outside the range can still be browsed;
    // isSelectableDate is what keeps their days from being picked.
    val state = rememberDatePickerState(
        initialDisplayedMonthMillis = initialMonth.atDay(1).toEpochDay() * dayMillis,
        yearRange = fromYearMonth.year..toYearMonth.year,
        selectableDates = object : SelectableDates {
            // Integer division turns the picker's UTC midnight millis back into an epoch day, and
            // the day counts if its month lies inside the inclusive month range.
            override fun isSelectableDate(utcTimeMillis: Long) =
                YearMonth.from(LocalDate.ofEpochDay(utcTimeMillis / dayMillis)) in fromYearMonth..toYearMonth
        }
    )
    Column {
        DatePicker(state = state, title = null, showModeToggle = false)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismissRequest) { Text("取消") }
            // Until a day is picked, OK does nothing.
            TextButton(onClick = {
                state.selectedDateMillis?.let { onDateSelected(CalendarDayData(LocalDate.ofEpochDay(it / dayMillis))) }
            }) { Text("确定") }
        }
    }
}
