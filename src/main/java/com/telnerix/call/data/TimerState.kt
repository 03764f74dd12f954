/*
 * Immutable serializable timer snapshot whose progress is derived from its mode.
 */
package com.telnerix.call.data

import kotlinx.serialization.Serializable

@Serializable
data class TimerState(
    val mode: TimerMode = TimerMode.POMODORO,
    val isRunning: Boolean = false,
    val currentSeconds: Int = 0,
    val totalSeconds: Int = 30
) {
    val progressSeconds: Int
        get() = when (mode) {
            // Here currentSeconds is read as time left: total 30, current 10 gives 20.
            TimerMode.POMODORO -> totalSeconds - currentSeconds
            // The count itself is the progress.
            TimerMode.TIMER -> currentSeconds
        }
}
