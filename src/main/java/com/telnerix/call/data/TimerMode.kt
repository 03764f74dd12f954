/*
 * Two serializable modes; TimerState reads them to choose how progress is counted.
 */
package com.telnerix.call.data

import kotlinx.serialization.Serializable

@Serializable
enum class TimerMode {
    POMODORO,
    TIMER
}
