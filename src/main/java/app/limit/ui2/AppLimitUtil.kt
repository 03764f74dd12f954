/*
 * Totals today's foreground usage across all apps for the device limit, reading the system
 * usage-stats service through the application context.
 */
package app.limit.ui2

import android.app.usage.UsageStatsManager
import android.content.Context
import app.ui.compose.AccessibilityState
import app.usage.UsageStatsQuery
import java.time.LocalDate
import java.time.ZoneId

/** 设备限制用到的使用时长查询。 */
object AppLimitUtil {
    /** 今天 0 点到现在所有应用在前台的总时长（毫秒）。 */
    fun getAppUsageTime(): Long {
        val usm = AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val since = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The window runs from local midnight in the default zone to the current time; the per-app
        // values are summed and then multiplied by 1000.
        return UsageStatsQuery.computeAppUsageTimes(usm, since, System.currentTimeMillis()).values.sum() * 1000
    }
}
