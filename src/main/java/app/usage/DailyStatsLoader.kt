/*
 * Fills DailyStatsViewModel with one day's figures. Per-app usage for the chosen day and for the
 * 24 hours before it is fetched concurrently on IO. Day totals for the date and the day before
 * come from HourlyUsageLoader, and screen-on counts come from KEYGUARD_HIDDEN events.
 * selectedDateState is published first, then the per-app list joined by buildAppUsageList, and
 * loading is set to false last.
 */
package app.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import app.limit.ui2.AppLogger
import app.ui.compose.AccessibilityState
import appinfo.AppNameResolver
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.model.DailyStats
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 每日数据加载流程
 * */
class DailyStatsLoader(
    private val viewModel: DailyStatsViewModel,
    private val isLoading: Boolean,
    private val date: LocalDate
) {
    suspend fun load(scope: CoroutineScope) {
        // loading takes the constructor's value here and is set to false only at the end of load.
        viewModel.loading.value = isLoading
        val startOfDay = date
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

        // 一天结束：如果是今天，用当前时间；否则用明天 00:00
        val today = LocalDate.now()
        val endOfDay = if (date.isEqual(today)) {
            System.currentTimeMillis()
        } else {
            date.plusDays(1).toStartOfDayMillis()
        }

        // A fixed 86,400,000 ms before the day's start, so the previous window ends exactly where
        // the chosen day begins; for example, a start of 1,700,000,000,000 gives
        // 1,699,913,600,000.
        val previousStart = startOfDay - 24 * 60 * 60 * 1000
        val previousEnd = startOfDay

        // Both windows run concurrently in the caller's scope; the chosen day's list ends at
        // endOfDay, so for today it stops at the current time.
        val usageStatsWithTimeJob = scope.async(Dispatchers.IO) {
            DailyUsageLoader(viewModel, previousEnd, endOfDay).load()
        }

        val usageStatsJob = scope.async(Dispatchers.IO) {
            DailyUsageLoader(viewModel, previousStart, previousEnd).load()
        }

        val usageStatsWithTime = usageStatsWithTimeJob.await()

        val usageStats = usageStatsJob.await()

        // Totals come from summed hourly buckets, truncated to Int, first for the chosen date and
        // then for the calendar day before it.
        val totalTime = withContext(Dispatchers.IO) {
            HourlyUsageLoader().updateDayUsage(date, viewModel)
        }
        AppLogger.log(" totalTime: ${totalTime} ")
        val yesDate = date.minusDays(1)
        val totalTimeYestday = withContext(Dispatchers.IO) {
            HourlyUsageLoader().updateDayUsage(yesDate, viewModel)
        }
        // 🔍 统计“点亮屏幕次数”
        val dateToday = date

        val manager =
            AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        // Counts KEYGUARD_HIDDEN events from this day's midnight to the next, even for today;
        // below API 28 the count is 0. A single Event object is refilled on each step.
        val todayScreenOnCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val start = dateToday.toStartOfDayMillis()
            val end = dateToday.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val events = manager.queryEvents(start, end)
            val reusableEvent = UsageEvents.Event()



            var count = 0
            while (events.hasNextEvent()) {
                events.getNextEvent(reusableEvent)
                if (reusableEvent.eventType == UsageEvents.Event.KEYGUARD_HIDDEN) {
                    count++
                }
            }
            count
        } else {
            0
        }
        val dateYes = date


        // dateYes equals date, so this window is the day before date, ending at date's midnight.
        val yesterdayScreenOnCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val manager =
                AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

            val start = dateYes.minusDays(1).toStartOfDayMillis()
            val end = dateYes.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val events = manager.queryEvents(start, end)
            val reusableEvent = UsageEvents.Event()

            var count = 0
            while (events.hasNextEvent()) {
                events.getNextEvent(reusableEvent)
                if (reusableEvent.eventType == UsageEvents.Event.KEYGUARD_HIDDEN) {
                    count++
                }
            }
            count
        } else {
            0
        }

        // 加载“今日”数据

        val stats = DailyStats(
            totalTime,
            totalTimeYestday,
            todayScreenOnCount,
            yesterdayScreenOnCount, 0, 0, 0
        )
        viewModel.selectedDateState.value = stats


        val dailyStatsWithTime = ArrayList<AppUsageStats>()
        for (appUsageStats in usageStatsWithTime) {
            // Keeps only apps above 60,000 ms in the foreground; an app with exactly one minute is
            // dropped.
            if (appUsageStats.timeInForeground > 60000L) {
                dailyStatsWithTime.add(appUsageStats)
            }
        }


        // Sized to hold all entries under the 0.75 load factor, with at least 16; for example, 30
        // entries give 30 / 0.75 + 1 = 41. A repeated package name keeps its last entry.
        val hashMap: MutableMap<String, AppUsageStats> =
            LinkedHashMap<String, AppUsageStats>((usageStats.size / 0.75f + 1f).toInt().coerceAtLeast(16))

        for (appUsageStatsWithPeriod in usageStats) {
            hashMap[appUsageStatsWithPeriod.packageName] = appUsageStatsWithPeriod
        }

        // 加载“日常”数据
        val dailyStats = withContext(Dispatchers.IO) {
            buildAppUsageList(dailyStatsWithTime, hashMap)

        }


        viewModel.dailyStats.value = dailyStats
        viewModel.loading.value = false
    }
}

/**
 * Makes one AppUsageData per entry of list, with the previous-window time looked up by package
 * name, or 0 when absent. Apps found only in map are left out. Returns a new list ordered by
 * AppUsageComparator(0).
 */
fun buildAppUsageList(list: List<AppUsageStats>, map: Map<String, AppUsageStats>): List<AppUsageData> {
    val result = ArrayList<AppUsageData>(list.size)
    for (stats in list) {
        val packageName = stats.packageName
        val appName = AppNameResolver.getAppName(stats.packageName)
        val timeInForeground = stats.timeInForeground
        val launchCount = stats.launchCount
        val other = map[stats.packageName]
        val otherTime = other?.timeInForeground ?: 0L
        result.add(AppUsageData(packageName, appName, timeInForeground, launchCount, otherTime))
    }
    return result.sortedWith(AppUsageComparator(0))
}
