/*
 * Holds one week's usage summary: daily usage times, weekday and weekend averages, change from
 * last week, top apps and a health score.
 */
package com.telnerix.call.model

data class WeeklyStats(
    val dailyUsageTimes: List<Long>, // 每日使用时间
    val avgDailyTime: Long,
    val weekOverWeekChange: Float, // 与上周相比的变化
    val mostUsedApps: List<AppUsageData>,
    val weekdayAvg: Long, // 工作日平均使用时间
    val weekendAvg: Long, // 周末平均使用时间
    val healthScore: Int // 健康度评分
)
