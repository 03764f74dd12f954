/*
 * Refreshes daily usage after the screen has been away. The pause time goes into a shared state
 * and the next start measures against it; before any pause, the gap is measured from that state's
 * initial value.
 */
package app.usage

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import java.time.Duration
import java.time.LocalDateTime

class DailyStatsLifecycleObserver(
    val viewModel: DailyStatsViewModel,
    val lastResumedState: MutableState<LocalDateTime>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                lastResumedState.value = LocalDateTime.now()
            }
            Lifecycle.Event.ON_START -> {
                // Reload the selected day's usage when coming back after at least a minute away
                val endTime = LocalDateTime.now()
                val duration = Duration.between(lastResumedState.value, endTime)
                // toMinutes truncates, so 59 seconds gives 0 and no reload, while 61 seconds gives
                // 1.
                if (duration.toMinutes() >= 1) {
                    viewModel.loadUsage(viewModel.selectedDate.value, preventFlicker = true)
                }
            }
            else -> {}
        }
    }
}
