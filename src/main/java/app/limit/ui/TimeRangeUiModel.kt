/*
 * Holds ready-made display text for one time range: its times and its days.
 */
package app.limit.ui

data class TimeRangeUiModel(
    val timeText: String,
    val daysText: String
)
