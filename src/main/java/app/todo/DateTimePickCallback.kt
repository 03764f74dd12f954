/*
 * Handles a date and time chosen in a picker by storing the combined value as either the due date
 * or the reminder time, then starting calendar sync with whichever of the two serves as the event
 * start.
 */
package app.todo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ext.launchTry
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class DateTimePickCallback(
    private val showTimePicker: MutableState<Boolean>,
    private val dueDate: MutableState<LocalDateTime?>,
    private val reminderTime: MutableState<LocalDateTime?>,
    private val activity: MainActivity,
    private val canCalendar: State<Boolean>,
    private val calendarEventId: MutableState<Long?>,
    private val titleText: State<String?>,
    private val descriptionText: State<String?>,
    private val repeatPattern: MutableState<RepeatPattern?>
) : Function2<LocalDate, LocalTime, Unit> {
    override fun invoke(date: LocalDate, time: LocalTime) {
        // showTimePicker decides which state receives the pick, and the other state keeps its
        // previous value.
        if (showTimePicker.value) {
            dueDate.value = date.atTime(time)
        } else {
            reminderTime.value = date.atTime(time)
        }
        // The due date is the event start; with no due date the reminder time is. Launched in
        // appScope rather than a caller scope.
        val start = if (dueDate.value != null) dueDate else reminderTime
        // Sync is launched only after the state write, so it reads the updated due date or
        // reminder, and invoke returns without waiting for it to finish.
        AccessibilityState.appScope.launchTry {
            TodoCalendarSync().syncCalendar(activity, canCalendar, calendarEventId, titleText, descriptionText, start, repeatPattern)
        }
    }
}
