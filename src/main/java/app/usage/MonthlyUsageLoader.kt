/*
 * Builds per-day foreground time, in minutes, for one calendar month, optionally limited to one
 * package. load first makes a single usage-stats query from the month's first midnight to the
 * earlier of next month's first midnight and now, and files each record under the day of its first
 * timestamp. Only when that leaves every day at zero does it query again once per day through
 * AppUsageStatsLoader on the IO dispatcher. Either way the result has one entry per day of the
 * month.
 */
package app.usage

import android.app.usage.UsageStatsManager
import com.telnerix.call.model.AppUsageStats
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonthlyUsageLoader(
    private val month: LocalDate,
    private val usageStatsManager: UsageStatsManager,
    private val packageFilter: String?
) {
    suspend fun load(): List<Float> {
        val firstDay = month.withDayOfMonth(1)
        val daysInMonth = firstDay.lengthOfMonth()
        val nextMonth = firstDay.plusMonths(1L)
        val start = firstDay.toStartOfDayMillis()
        val end = minOf(nextMonth.toStartOfDayMillis(), System.currentTimeMillis())
        val dailyTotals = ArrayList<Long>(daysInMonth)
        for (i in 0 until daysInMonth) {
            dailyTotals.add(0L)
        }
        // A failing query is treated as no data, which then sends control into the per-day path
        // below.
        val usageStats: List<android.app.usage.UsageStats> = try {
            usageStatsManager.queryUsageStats(0, start, end)
        } catch (e: Throwable) {
            emptyList()
        }
        for (stats in usageStats) {
            val packageName = stats.packageName
            if (packageFilter != null && packageName != packageFilter) {
                continue
            }
            // Records go by the local date of firstTimeStamp: one starting on the 15th adds to
            // index 14, and one dated outside the month is dropped.
            val date = Instant.ofEpochMilli(stats.firstTimeStamp).atZone(ZoneId.systemDefault()).toLocalDate()
            if (!date.isBefore(firstDay) && date.isBefore(nextMonth)) {
                val index = date.dayOfMonth - 1
                if (index >= 0 && index < dailyTotals.size) {
                    dailyTotals[index] = stats.totalTimeInForeground + dailyTotals[index]
                }
            }
        }
        // Only fall back to one query per day when the monthly query yielded no usage at all
        if (dailyTotals.any { it != 0L }) {
            // Milliseconds become minutes here, so 90,000 ms turns into 1.5.
            return dailyTotals.map { it / 1000.0f / 60.0f }
        }
        val dayTotals = ArrayList<Long>(daysInMonth)
        for (dayIndex in 0 until daysInMonth) {
            val day = firstDay.plusDays(dayIndex.toLong())
            val dayStart = day.toStartOfDayMillis()
            // Days before today end at the next midnight; today, and any later day, end at the
            // current time.
            val dayEnd = if (!day.isAfter(LocalDate.now()) && !day.isEqual(LocalDate.now())) {
                day.plusDays(1L).toStartOfDayMillis()
            } else {
                System.currentTimeMillis()
            }
            val list: List<AppUsageStats> = withContext(Dispatchers.IO) {
                AppUsageStatsLoader(dayStart, dayEnd, usageStatsManager).load()
            }
            val total = if (packageFilter != null) {
                // With a filter, only the first record for that package counts, and a missing
                // package gives 0.
                list.firstOrNull { it.packageName == packageFilter }?.timeInForeground ?: 0L
            } else {
                list.sumOf { it.timeInForeground }
            }
            dayTotals.add(total)
        }
        return dayTotals.map { it / 1000.0f / 60.0f }
    }
}
