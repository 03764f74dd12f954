/*
 * Accumulates one date's foreground time from a pending foreground/background timestamp pair,
 * where -1 marks "not set".
 */
package com.telnerix.call.module.appchart.model

class TempWeekTimeBean {
    var currentDate: Int = 0
    var usedTime: Long = 0
    var eventTimeList = ArrayList<EventTime>()
    var timeStampMoveToForeground = -1L
    var timeStampMoveToBackGround = -1L

    fun calculateRunningTime() {
        // Counts only a complete, forward pair (fg 1000, bg 4000 adds 3000), then clears both so
        // the next pair starts fresh.
        if (timeStampMoveToForeground >= 0 && timeStampMoveToBackGround >= 0 && timeStampMoveToBackGround > timeStampMoveToForeground) {
            usedTime += timeStampMoveToBackGround - timeStampMoveToForeground
            timeStampMoveToForeground = -1L
            timeStampMoveToBackGround = -1L
        }
    }
}
