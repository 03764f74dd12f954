/*
 * Holds one package's foreground time and launch count, with launches defaulting to zero.
 */
package com.telnerix.call.model

data class AppUsageStats(
    val packageName: String,
    val timeInForeground: Long,
    val launchCount: Int = 0,
)
