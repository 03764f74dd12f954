package com.telnerix.call.module.appchart.model

import android.app.usage.UsageStats
import android.graphics.drawable.Drawable

/**
 * 一个应用在查询时段内的使用情况；usedTimebyDay 为前台时长（毫秒）。
 */
class AppInformation(val usageStats: UsageStats) {
    val packageName: String get() = usageStats.packageName
    var label: String = ""
    var icon: Drawable? = null
    var usedTimebyDay: Long = usageStats.totalTimeInForeground
    var times: Int = 0
}
