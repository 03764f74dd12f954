/*
 * Sends a task's title, description and start time to an existing calendar event through
 * CalendarManager. The event is set as a one-hour event that is not all-day.
 */
package app.todo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.CalendarManager
import java.time.LocalDateTime

class UpdateCalendarEvent(val activity: MainActivity, val taskTitle: String, val calendarEventId: MutableState<Long?>, val taskDescription: State<String?>, val startTimeState: MutableState<LocalDateTime?>) {
    fun invoke() {
        val calendarManager = CalendarManager(activity)
        // The event id and the start time must both be set. A null in either one throws
        // NullPointerException before the update is sent.
        val calendarId = calendarEventId.value!!
        // The end time is derived from the start time: a start of 09:00 gives an end of 10:00.
        calendarManager.updateTaskInCalendar(
            eventId = calendarId,
            title = taskTitle,
            description = taskDescription.value,
            startTime = startTimeState.value!!,
            endTime = startTimeState.value!!.plusHours(1),
            isAllDay = false
        )
    }
}
