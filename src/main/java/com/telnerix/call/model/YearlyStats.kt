/*
 * Holds one year's usage summary: monthly usage times and their average, change from last year,
 * and top apps.
 */
package com.telnerix.call.model

data class YearlyStats(
    val monthlyUsageTimes: List<Long>, // 每月使用时间
    val avgMonthlyTime: Long,
    val yearOverYearChange: Float, // 与去年同期相比的变化
    val mostUsedApps: List<AppUsageData>
)
