package app.todo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose.AccessibilityState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ext.launchTry
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class DateTimePickCallback(
    private val selectingStart: MutableState<Boolean>,
    private val startTime: MutableState<LocalDateTime?>,
    private val endTime: MutableState<LocalDateTime?>,
    private val activity: MainActivity,
    private val stateHolder: State<*>,
    private val remindState: MutableState<*>,
    private val repeatState: MutableState<*>,
    private val alarmState: MutableState<*>,
    private val reminderState: MutableState<*>
) : Function2<LocalDate, LocalTime, Unit> {
    override fun invoke(date: LocalDate, time: LocalTime) {
        if (selectingStart.value) {
            startTime.value = date.atTime(time)
        } else {
            endTime.value = date.atTime(time)
        }
        // Only startTime is passed in, so picking an end time still syncs with the current start
        // value.
        @Suppress("UNCHECKED_CAST")
        val syncBlock = TodoCalendarSync(
            activity,
            stateHolder,
            remindState,
            repeatState,
            alarmState,
            startTime,
            reminderState,
            null
        ) as suspend CoroutineScope.() -> Unit
        // Launched in appScope rather than a caller scope.
        AccessibilityState.appScope.launchTry {
            syncBlock(this)
        }
    }
}
