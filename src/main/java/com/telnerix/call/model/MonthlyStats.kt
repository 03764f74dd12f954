/*
 * Holds one month's usage figures, both per day and summarized, along with its most-used apps.
 */
package com.telnerix.call.model

data class MonthlyStats(
    val dailyUsageTimes: List<Long>, // 每日使用时间
    val avgDailyTime: Long, // 平均每日使用时间
    val monthOverMonthChange: Float, // 环比变化
    val mostUsedApps: List<AppUsageData> // 月度常用APP
)
