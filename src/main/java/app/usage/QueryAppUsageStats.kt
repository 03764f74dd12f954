/*
 * Returns per-app foreground time for a time range, using the aggregated UsageStatsManager stats
 * first and AppUsageStatsLoader only when those give nothing.
 */
package app.usage

import android.app.usage.UsageStatsManager
import com.telnerix.call.model.AppUsageStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun queryAppUsageStats(
    usageStatsManager: UsageStatsManager,
    intervalType: Int,
    beginTime: Long,
    endTime: Long,
): List<AppUsageStats> {
    // Any exception from the query becomes an empty list, which leads to the loader fallback
    // instead of being thrown.
    val stats =
        runCatching { usageStatsManager.queryUsageStats(intervalType, beginTime, endTime) }
            .getOrDefault(emptyList())
    // Entries with zero foreground time are dropped, so a range where every entry is zero also
    // ends in the fallback.
    val summary = stats.filter { it.totalTimeInForeground > 0 }.mapNotNull {
        val packageName = it.packageName
        AppUsageStats(
            packageName = packageName,
            timeInForeground = it.totalTimeInForeground,
        )
    }
    // Nothing usable from the aggregated stats: fall back to the loader on the IO dispatcher
    return summary.ifEmpty {
        withContext(Dispatchers.IO) {
            AppUsageStatsLoader(beginTime, endTime, usageStatsManager).load()
        }
    }
}
