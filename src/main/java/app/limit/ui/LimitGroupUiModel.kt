/*
 * UI-facing snapshot of one limit group, including its apps, daily limit, time ranges and usage.
 */
package app.limit.ui

import com.telnerix.call.data.TimeRange

data class LimitGroupUiModel(
    val id: String,
    val name: String,
    val apps: ArrayList<String>,
    val dailyLimitMinutes: Int,
    val timeRanges: ArrayList<TimeRange>,
    val usedTimeMinutes: Int,
    val enabled: Boolean
)
