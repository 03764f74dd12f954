package app.todo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.TodoTask
import com.telnerix.call.permission.canCalendarState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.utils.CalendarManager
import java.time.LocalDateTime

internal class TodoCalendarSync {
    /**
     * Removes the task and, when a calendar link exists, its calendar event, then closes the
     * caller's view.
     */
    internal suspend fun deleteTask(
        model: MainViewModel,
        onDone: (String) -> Unit,
        task: TodoTask,
        onClose: () -> Unit,
        hasCalendar: State<Boolean>,
        calendarId: MutableState<Long?>,
        activity: MainActivity,
    ) {
        model.downloadProgress.waitResult(
            title = "删除提醒",
            details = "删除后删除无法恢复",
            confirmText = "确认删除",
            cancelable = false
        )
        // The task is removed through the callback before any calendar work, so it is gone even if
        // the calendar deletion fails.
        onDone(task.id)
        if (hasCalendar.value) {
            calendarId.value?.let { calendarId ->
                CalendarManager(activity).deleteTaskFromCalendar(calendarId)
            }
        }
        // The id is cleared even when hasCalendar is false, so a later sync for this state adds a
        // new event instead of updating a stale one.
        calendarId.value = null
        onClose()
    }

    /**
     * Creates or updates the task's calendar event, one hour long from start. For example, a start
     * of 09:00 gives an end of 10:00. start must be non-null, or the `!!` throws.
     */
    internal suspend fun syncCalendar(
        activity: MainActivity,
        hasCalendar: State<Boolean>,
        calendarId: MutableState<Long?>,
        title: State<String?>,
        description: State<String?>,
        start: MutableState<LocalDateTime?>,
        repeat: MutableState<RepeatPattern?>,
    ) {
        // The prompt shows only while the calendar is not yet available. Unlike in deleteTask, it
        // comes before the permission request.
        if (!hasCalendar.value) {
            activity.mainViewModel.downloadProgress.waitResult(
                title = "添加到日历",
                details = "强烈建议添加到日历，确保指定时间提醒你",
                confirmText = "确定",
                cancelable = false
            )
        }
        activity.requiredPermission(canCalendarState)
        val manager = CalendarManager(activity)
        // An existing event id means the event is updated in place. Only a null id takes the add
        // path, which also passes the repeat pattern.
        calendarId.value?.let { id ->
            manager.updateTaskInCalendar(
                id,
                title.value,
                description.value,
                start.value!!,
                start.value!!.plusHours(1),
                false
            )
        } ?: run {
            val endTime = start.value!!.plusHours(1)
            val eventId = manager.addTaskToCalendar(
                title.value,
                description.value,
                start.value!!,
                endTime,
                false,
                repeat.value
            )
            // A result of -1 leaves calendarId null, so the next sync tries to add the event
            // again.
            if (eventId != -1L) {
                calendarId.value = eventId
            }
        }
    }
}
