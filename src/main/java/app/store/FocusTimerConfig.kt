/*
 * Holds stored defaults for a focus timer and turns them into a TimerState.
 */
package app.store

import com.telnerix.call.data.TimerMode
import com.telnerix.call.data.TimerState
import kotlinx.serialization.Serializable

@Serializable
data class FocusTimerConfig(
    val defaultMode: TimerMode = TimerMode.POMODORO,
    val defaultTotalSeconds: Int = 25 * 60,
    val defaultCurrentSeconds: Int = 0,
    val defaultIsRunning: Boolean = false
) {
    // Convert to TimerState
    fun toTimerState(): TimerState {
        // Arguments are positional in the order mode, running flag, current seconds, total
        // seconds, following TimerState's parameters rather than this class's order.
        return TimerState(
            defaultMode,
            defaultIsRunning,
            defaultCurrentSeconds,
            defaultTotalSeconds
        )
    }
}
