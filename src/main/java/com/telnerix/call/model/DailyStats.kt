/*
 * Pairs today's usage figures with yesterday's; notification counts default to zero.
 */
package com.telnerix.call.model

import app.limit.ui2.formatMinutesLong

data class DailyStats(
    val totalUsageTime: Int,
    val yesterdayTotalTime: Int,
    val unlockCount: Int,
    val yesterdayUnlockCount: Int,
    val notificationCount: Int = 0,
    val yesterdayNotificationCount: Int = 0,
    val longestSession: Long
) {
    /**
     * Recomputed on every read from totalUsageTime.
     */
    val totalUsageTimeS: String
        get() = formatMinutesLong(totalUsageTime)
}
