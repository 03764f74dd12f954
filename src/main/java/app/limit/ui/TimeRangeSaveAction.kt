/*
 * Reads the current day and time picker states, builds a TimeRange from them and passes it to
 * onSave when invoked as a no-argument function.
 */
package app.limit.ui

import androidx.compose.runtime.MutableState
import app.limit.ui2.AppLogger
import com.telnerix.call.data.TimeRange
import java.time.DayOfWeek
import java.time.LocalTime

class TimeRangeSaveAction(
    val timeRange: TimeRange,
    val onSave: (TimeRange) -> Unit,
    val selectedDays: MutableState<Set<DayOfWeek>>,
    val startHour: MutableState<Int>,
    val startMinute: MutableState<Int>,
    val endHour: MutableState<Int>,
    val endMinute: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        AppLogger.debug("selectedDays: ${selectedDays.value}")
        // LocalTime.of throws DateTimeException if an hour is outside 0..23 or a minute is outside
        // 0..59.
        val newStartTime = LocalTime.of(startHour.value, startMinute.value)
        val newEndTime = LocalTime.of(endHour.value, endMinute.value)
        val newDays = selectedDays.value
        // Only the id comes from the original timeRange; times and days come from the states.
        val updatedTimeRange = TimeRange(newStartTime, newEndTime, newDays, timeRange.id)
        onSave(updatedTimeRange)
    }
}
