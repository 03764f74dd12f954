/*
 * Loads per-app foreground usage for the window between two epoch-millisecond bounds and turns it
 * into AppUsageStats entries. It logs the window in the system time zone, gets per-package times
 * from UsageStatsQuery, scales each by 1000 and keeps only the larger ones. Any exception gives an
 * empty list instead.
 */
package app.usage

import android.app.usage.UsageStatsManager
import app.limit.ui2.AppLogger
import com.telnerix.call.model.AppUsageStats
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList

class AppUsageStatsLoader(
    private val startTime: Long,
    private val endTime: Long,
    private val usageStatsManager: UsageStatsManager
) {
    fun load(): ArrayList<AppUsageStats> {
        return try {
            val startDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(startTime), ZoneId.systemDefault())
            val endDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(endTime), ZoneId.systemDefault())
            AppLogger.log("startTime: $startDateTime, endTime: $endDateTime", "getAppUsageStats")
            val appTimes = UsageStatsQuery.computeAppUsageTimes(usageStatsManager, startTime, endTime)
            val result = ArrayList<AppUsageStats>()
            for ((pkgName, totalTimeInForeground) in appTimes) {
                val usedTime = totalTimeInForeground * 1000
                // The comparison is strict, so a raw time of 1 scales to exactly 1000 and is
                // dropped.
                if (usedTime > 1000) {
                    result.add(AppUsageStats(pkgName, usedTime))
                }
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log(Unit.toString(), "getAppUsageStats")
            // An empty list also comes back when nothing passed the filter, so callers see failure
            // and no usage the same way.
            ArrayList<AppUsageStats>()
        }
    }
}
