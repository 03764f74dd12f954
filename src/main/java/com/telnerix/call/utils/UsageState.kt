/*
 * Global mutable holder for the usage-event polling. The UsageStatsManager is looked up from the
 * app instance on first use. The remaining fields keep the latest event batch, a time-keyed map of
 * the events, an iterator over it, and the components found, between polls.
 */
package com.telnerix.call.utils

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import com.telnerix.call.APP
import java.util.TreeMap

/**
 * 旧版本 ForegroundService 每秒轮询前台应用时用到的状态：最近的使用事件和找到的前台组件。
 */
object UsageState {
    val mUsageStatsManager: UsageStatsManager by lazy {
        APP.instance.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }
    var events: UsageEvents? = null
    var eventMap: TreeMap<Long, UsageEvents.Event>? = null
    var out: UsageEvents.Event = UsageEvents.Event()
    var iterator: Iterator<Long>? = null
    var lastEvent: UsageEvents.Event? = null
    var componentName: ComponentName? = null
    var lastComponent: ComponentName? = null
}
