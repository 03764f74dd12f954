package com.telnerix.call.model

/**
 * 应用使用数据模型类
 */
data class AppUsageData(
    val packageName: String,
    val appName: String,
    val usageTime: Long,
    val launchCount: Int,
    val yesterdayUsageTime: Long = 0 // 默认为0，表示昨日无使用数据
)
