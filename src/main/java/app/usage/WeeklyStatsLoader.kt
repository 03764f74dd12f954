/*
 * Builds a `WeeklyStats` for the seven days ending at a given date and stores it in the view
 * model's `selectedDateState`. It first loads per-app records for this week and the previous week,
 * and daily totals for both weeks, on the IO dispatcher. From these it derives the daily list, the
 * average, the week-over-week change, weekday and weekend averages, the top apps and a 0–100
 * health score.
 */
package app.usage

import android.os.Build
import androidx.annotation.RequiresApi
import appinfo.AppNameResolver
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.WeeklyStats
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.sqrt

@RequiresApi(Build.VERSION_CODES.O)
suspend fun WeekUsageViewModel.loadWeeklyStats(date: LocalDate) {
    // The window starts at midnight six days before `date`; for example, `date` 10 gives days
    // 4–10. It ends now if `date` is today, otherwise at the next midnight.
    val weekStart = date.minusDays(6).toStartOfDayMillis()
    val weekEnd = if (date.isEqual(LocalDate.now())) System.currentTimeMillis()
    else date.plusDays(1).toStartOfDayMillis()

    // 2. 定义上周时间范围
    val lastWeekStart = weekStart - 7 * 24 * 3600 * 1000 // 上周开始时间
    // The previous window is exactly 604,800,000 ms, ending where this week begins.
    val lastWeekEnd = weekStart

    val weekUsage = withContext(Dispatchers.IO) {
        AppUsageStatsLoader(weekStart, weekEnd, usageStatsManager).load()
    }
    // 调用 AppUsageStatsLoader 方法获取上周使用数据
    val lastWeekUsageStats = withContext(Dispatchers.IO) {
        AppUsageStatsLoader(lastWeekStart, lastWeekEnd, usageStatsManager).load()
    }
    val weeklyTotals = withContext(Dispatchers.IO) {
        UsageTimeLoader(date.minusDays(6), usageStatsManager).weeklyUsage(null)
    }.map { it.toLong() }

    // 上周总时长
    val lastWeekMinute = withContext(Dispatchers.IO) {
        UsageTimeLoader(date.minusDays(13), usageStatsManager).weeklyUsage(null)
    }.sumOf { it.toLong() }

    // 拆分当前周数据（无每日数据时按天对齐分组）
    val thisWeekMinuteList = if (weeklyTotals.isNotEmpty()) weeklyTotals
    else weekUsage.groupBy {
        // The fallback groups records by foreground time floored to whole 86,400,000 ms units and
        // sums each group; for example, 3,600,000 and 50,000,000 both fall into group 0.
        it.timeInForeground / 86_400_000L * 86_400_000L
    }.mapValues { (_, stats) ->
        stats.sumOf { it.timeInForeground }
    }.values.toList()

    // This always divides by 7 using integer division, whatever the list length; a sum of 700
    // gives 100.
    val avgDailyMinutes = if (thisWeekMinuteList.isNotEmpty()) thisWeekMinuteList.sum() / 7 else 0L

    // 3. 计算本周总时长
    val thisWeekMinute = thisWeekMinuteList.sum()

    // 5. 计算本周相对上周的增/减比率
    val change = if (lastWeekMinute > 0) {
        (thisWeekMinute - lastWeekMinute).toFloat() / lastWeekMinute.toFloat()
    } else {
        // A zero previous-week total yields 0 instead of dividing by zero; 150 against 100 yields
        // 0.5.
        0f
    }

    // 6. 前半段平均值 first5DaysAvg
    val first5DaysAvg = thisWeekMinuteList.filterIndexed { i, _ -> date.minusDays(6L - i).dayOfWeek < DayOfWeek.SATURDAY }

    // 7. 后半段平均值 last2DaysAvg
    val last2DaysAvg = thisWeekMinuteList.filterIndexed { i, _ -> date.minusDays(6L - i).dayOfWeek >= DayOfWeek.SATURDAY }

    // 8. 计算每个应用的周使用时长
    val appUsageMap = weekUsage.groupBy { it.packageName }
    // Per-package records are summed, sorted by descending usage, and apps at or under 600,000 ms
    // are dropped.
    val topApps = appUsageMap.map { (pkg, stats) ->
        AppUsageData(
            packageName = pkg,
            appName = AppNameResolver.getAppName(pkg),
            usageTime = stats.sumOf { it.timeInForeground },
            launchCount = stats.sumOf { it.launchCount },
            yesterdayUsageTime = 0
        )
    }.sortedByDescending(AppUsageData::usageTime).filter { it.usageTime > 10 * 60 * 1000L }

    // Index i maps to `date` minus (6 − i) days; an empty split averages to NaN, which `toLong`
    // turns into 0.
    val firstAvg = first5DaysAvg.average().toLong()

    val lastAvg = last2DaysAvg.average().toLong()


    // 评分逻辑
    val usageScore = ((50 * ((14400000 - avgDailyMinutes * 60_000).coerceAtLeast(0))) / 14400000).toInt()
    // 14400000 是 4 小时的毫秒数，作为基准值
    val mean = thisWeekMinuteList.average()
    // This is a population variance, because it averages over all entries rather than n − 1.
    val variance = thisWeekMinuteList.map { (it - mean).let { diff -> diff * diff } }.average()
    val stdDeviation = sqrt(variance)
    // 计算变异系数（CV），衡量数据的集中程度
    val cv = stdDeviation / mean
    // 由于 CV 越小表示数据越平稳，为了与“分数高表示好”对应，
    // 先把 CV 限制在 [0,1] 范围内，再用 1 减去
    val regularityFactor = 1 - cv.coerceIn(0.0, 1.0)

    // The usage part gives 50 at zero and 0 at 240 or more, so an average of 120 gives 25. A cv of
    // 0.2 adds 40, for 65. A zero mean makes cv NaN, which contributes 0.
    val stats = WeeklyStats(
        dailyUsageTimes = thisWeekMinuteList,
        avgDailyTime = avgDailyMinutes,
        weekOverWeekChange = change,
        mostUsedApps = topApps,
        weekdayAvg = firstAvg,
        weekendAvg = lastAvg,
        healthScore = (usageScore + (50 * regularityFactor).toInt()).coerceIn(0, 100)
    )
    selectedDateState.value = stats
}
