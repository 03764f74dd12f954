/*
 * Advances a running focus timer once per second, incrementing currentSeconds in the view model's
 * timerState and, while FocusTimerService runs, sending it an UPDATE_TIMER intent with the
 * formatted progress. In POMODORO mode, reaching totalSeconds cancels the timer job and starts
 * saving the record on the app-wide scope.
 */
package app.focus

import android.content.Intent
import app.limit.ui2.AppLogger
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.TimerMode
import com.telnerix.call.service.FocusTimerService
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.utils.formatTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 计时：每秒累加一次，番茄钟到时后结束计时并保存记录
suspend fun timerTickCoroutine(viewModel: FocusViewModel) {
    // The loop has no exit condition; it stops only through coroutine cancellation, delivered at
    // the delay call.
    while (true) {
        kotlinx.coroutines.delay(1000)

        viewModel.timerState.update { it.copy(currentSeconds = it.currentSeconds + 1) }

        AppLogger.log("currentSeconds:" + viewModel.timerState.value.currentSeconds);
        val state = viewModel.timerState.value
        // With totalSeconds 1500, the tick that makes currentSeconds 1500 matches; >= also catches
        // values already past the limit.
        if (state.mode == TimerMode.POMODORO && state.currentSeconds >= state.totalSeconds) {
            AppLogger.logWithTag("计时结束了", "call_log_debug")
            // If this loop runs inside timerJob, cancellation lands at the next delay, so the
            // service update below still runs once.
            viewModel.timerJob?.cancel()
            // Launched on appScope rather than this coroutine, so the save is not cancelled
            // together with timerJob.
            AccessibilityState.appScope.launch(Dispatchers.IO) {
                // Saves, then stops as the panel's stop button does (ring, vibration, service).
                SaveFocusRecord(viewModel)(this)
            }
        }
        val context = AccessibilityState.requireApp()
        if (FocusTimerService.isRunning.value) {
            val intent = Intent(context, FocusTimerService::class.java).apply {
                action = "UPDATE_TIMER"
                putExtra("EXTRA_CONTENT", viewModel.timerFlow.value.progressSeconds.formatTime())
            }
            context.startService(intent)
        }
    }
}
