/*
 * Computes foreground usage in minutes, either for seven days from startDate (one package or all
 * packages) or for the twelve months of startDate's year. Each day or month becomes a millisecond
 * window that starts at toStartOfDayMillis, and AppUsageStatsLoader reads that window on the IO
 * dispatcher. The loaded timeInForeground values are summed in milliseconds and converted to
 * minutes at the end. The monthly path reads the system's monthly buckets first. It loads each
 * month itself only when all twelve bucket totals come out zero.
 */
package app.usage

import android.app.usage.UsageStatsManager

import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


class UsageTimeLoader(private val startDate: LocalDate, private val usageStatsManager: UsageStatsManager) {

    /**
     * 加载一周的使用时长数据
     * @param packageName 应用包名，如果为null则加载总时长
     */
    suspend fun weeklyUsage(packageName: String?): List<Float> {
        // One slot per day in milliseconds, so index i matches startDate plus i days.
        val dailyUsage = MutableList(7) { 0L }
        
        for (i in 0 until 7) {
            val date = startDate.plusDays(i.toLong())
            val start = date.toStartOfDayMillis()
            // The window for today (or a later day) ends at the current time, so a partial day is
            // counted; earlier days end at the next day's start.
            val end = if (date.isAfter(LocalDate.now()) || date.isEqual(LocalDate.now())) {
                System.currentTimeMillis()
            } else {
                startDate.plusDays(i.toLong() + 1).toStartOfDayMillis()
            }

            // 使用IO调度器进行数据加载
            val appUsage = withContext(Dispatchers.IO) {
                AppUsageStatsLoader(start, end, usageStatsManager).load()
            }
            
            // If the package has no entry for a day, that day stays 0.
            if (packageName != null) {
                // 查找特定应用的使用时长
                val appUsageStats = appUsage.firstOrNull { it.packageName == packageName }
                if (appUsageStats != null) {
                    dailyUsage[i] = appUsageStats.timeInForeground
                }
            } else {
                // 计算总使用时长
                dailyUsage[i] = appUsage.sumOf { it.timeInForeground }
            }
        }
        
        // Converts milliseconds to minutes, for example 5,400,000 ms / 1000 / 60 = 90.0.
        return dailyUsage.map { it / 1000f / 60f }
    }

    /**
     * 返回所在年份12个月的统计数据，单位：分钟
     */
    suspend fun monthlyUsage(): List<Float> {
        // The range runs from January 1 of startDate's year to the next January 1, capped at now
        // so no future time is queried.
        val startOfYear = startDate.withDayOfYear(1)
        val endOfYear = startOfYear.plusYears(1)
        val startMillis = startOfYear.toStartOfDayMillis()
        val endMillis = minOf(endOfYear.toStartOfDayMillis(), System.currentTimeMillis())

        val monthly = MutableList(12) { 0L }

        // 优先使用系统 MONTHLY bucket
        val statsList = runCatching {
            // Any exception becomes an empty list, which leaves every month at zero and so
            // triggers the fallback below.
            usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_MONTHLY, startMillis, endMillis)
        }.getOrElse { emptyList<android.app.usage.UsageStats>() }

        statsList.forEach { stat ->
            val date = Instant.ofEpochMilli(stat.firstTimeStamp)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            
            val yearMonth = YearMonth.from(date)
            // Buckets whose first timestamp falls in another year are ignored; several buckets in
            // the same month are added together.
            if (yearMonth.year == startOfYear.year) {
                val idx = yearMonth.monthValue - 1
                if (idx in monthly.indices) {
                    monthly[idx] += stat.totalTimeInForeground
                }
            }
        }

        // 如果系统没有提供按月数据，则通过逐月统计并聚合
        if (monthly.all { it == 0L }) {
            for (m in 0 until 12) {
                val monthStart = startOfYear.withMonth(m + 1).withDayOfMonth(1)
                val mStart = monthStart.toStartOfDayMillis()
                // The current month's window ends at now; every other month ends at the first day
                // of the following month.
                val mEnd = if (monthStart.year == LocalDate.now().year && monthStart.month == LocalDate.now().month) {
                    System.currentTimeMillis()
                } else {
                    monthStart.plusMonths(1).toStartOfDayMillis()
                }

                // 使用IO调度器进行数据加载
                val monthlyUsageStats = withContext(Dispatchers.IO) {
                    AppUsageStatsLoader(mStart, mEnd, usageStatsManager).load()
                }

                val totalMs = monthlyUsageStats.sumOf { it.timeInForeground }
                monthly[m] = totalMs
            }
        }

        return monthly.map { it / 1000f / 60f }
    }
}
