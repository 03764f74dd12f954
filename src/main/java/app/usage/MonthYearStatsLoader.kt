package app.usage

import android.app.usage.UsageStatsManager
import appinfo.AppNameResolver
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.model.MonthlyStats
import com.telnerix.call.model.YearlyStats
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.appusage.YearUsageViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ========== computeMonthlyStats ==========

suspend fun computeMonthlyStats(
    monthlyUsageViewModel: MonthUsageViewModel,
    monthStart: LocalDate,
    currentMonthStats: List<AppUsageStats>,
    previousMonthStats: List<AppUsageStats>
): MonthlyStats {
    val dailyUsageFlow = monthlyUsageViewModel.monthlyUsage
    // Reuse the already loaded daily values, otherwise query them for the month
    val dailyUsage = if (dailyUsageFlow.value.isNotEmpty()) {
        dailyUsageFlow.value.map { it.toFloat().toLong() }
    } else {
        withContext(Dispatchers.IO) {
            MonthlyUsageLoader(monthStart, monthlyUsageViewModel.usageStatsManager, null).load()
        }.map { it.toFloat().toLong() }
    }
    // Guards average() on an empty list; for example, [3600000, 7200000] gives 5400000.
    val averageUsage = if (dailyUsage.isNotEmpty()) dailyUsage.average().toLong() else 0L

    // If last month has no foreground time, the ratio is 0f rather than a division by zero. For
    // example, 90 min now against 60 min then gives 1.5f.
    val sumBy = currentMonthStats.sumOf { it.timeInForeground }
    val previousSum = previousMonthStats.sumOf { it.timeInForeground }
    // Ratio of this month's foreground time to last month's
    val usageRatio = if (previousSum > 0L) sumBy.toFloat() / previousSum else 0f

    // INTERVAL_MONTHLY can return several entries for one package; groupBy merges them into one
    // AppUsageData per package.
    val apps = currentMonthStats.groupBy { it.packageName }.map { (packageName, list) ->
        val appName: String = AppNameResolver.getAppName(packageName)
        val totalTime = list.sumOf { it.timeInForeground }
        val launchCount = list.sumOf { it.launchCount }
        AppUsageData(packageName, appName, totalTime, launchCount, 0L)
    }

    // sortedWith is stable, so the second comparator sets the final order and the first only
    // breaks its ties.
    val thirdSorted = apps
        .sortedWith(AppUsageComparator(1))
        .sortedWith(AppUsageComparator(2))
    // Only keep apps used for more than one minute
    val filteredApps = thirdSorted.filter { it.usageTime > 60000L }

    return MonthlyStats(dailyUsage, averageUsage, usageRatio, filteredApps)
}

// ========== loadMonthUsage ==========

suspend fun loadMonthUsage(monthlyUsageViewModel: MonthUsageViewModel, monthStart: LocalDate) {
    val m = 1
    val ms = monthStart.withDayOfMonth(1)
    val pa = ms.toStartOfDayMillis()
    // For the current month the range ends now, otherwise at the first day of the next month. For
    // example, March 2023 queries March 1 to April 1.
    val percentageThisMonth = if (ms.year == LocalDate.now().year && monthStart.month == LocalDate.now().month) {
        System.currentTimeMillis()
    } else {
        ms.plusMonths(m.toLong()).toStartOfDayMillis()
    }

    val usageManager = monthlyUsageViewModel.usageStatsManager
    val currentMonthStats: List<AppUsageStats> = withContext(Dispatchers.IO) {
        queryAppUsageStats(usageManager, UsageStatsManager.INTERVAL_MONTHLY, pa, percentageThisMonth)
    }

    // The previous month's range ends exactly where this month's starts (thisMonthTime equals pa),
    // so the two queries do not overlap.
    val previousMonth = ms.minusMonths(m.toLong())
    val lastMonthTime = previousMonth.toStartOfDayMillis()
    val thisMonthTime = ms.toStartOfDayMillis()
    val lastMonthStats: List<AppUsageStats> = withContext(Dispatchers.IO) {
        queryAppUsageStats(
            monthlyUsageViewModel.usageStatsManager,
            UsageStatsManager.INTERVAL_MONTHLY,
            lastMonthTime,
            thisMonthTime
        )
    }

    // Aggregation runs on Default after both IO queries finish, and its result is published only
    // when both are done.
    val usagePercentChange = withContext(Dispatchers.Default) {
        computeMonthlyStats(monthlyUsageViewModel, ms, currentMonthStats, lastMonthStats)
    }

    monthlyUsageViewModel.selectedMonthState.value = usagePercentChange
}

// ========== loadYearUsage ==========

suspend fun loadYearUsage(yearlyUsageViewModel: YearUsageViewModel, yearStart: LocalDate) {
    val ys = yearStart.withDayOfYear(1)
    val currentYear = ys.toStartOfDayMillis()
    // The current year is measured up to now, past years up to January 1 of the following year.
    val percentInLowest = if (ys.year == LocalDate.now().year) {
        System.currentTimeMillis()
    } else {
        ys.plusYears(1L).toStartOfDayMillis()
    }

    val usageManager = yearlyUsageViewModel.usageStatsManager
    val currentYearStats: List<AppUsageStats> = withContext(Dispatchers.IO) {
        queryAppUsageStats(usageManager, UsageStatsManager.INTERVAL_YEARLY, currentYear, percentInLowest)
    }

    // Last year's range ends at currentYearEnd, which equals currentYear, the start of this year's
    // range.
    val previousYear = ys.minusYears(1L).toStartOfDayMillis()
    val currentYearEnd = ys.toStartOfDayMillis()
    val lastYearStats: List<AppUsageStats> = withContext(Dispatchers.IO) {
        queryAppUsageStats(
            yearlyUsageViewModel.usageStatsManager,
            UsageStatsManager.INTERVAL_YEARLY,
            previousYear,
            currentYearEnd
        )
    }

    val result: YearlyStats = withContext(Dispatchers.Default) {
        loadYearlyStats(yearlyUsageViewModel, ys, currentYearStats, lastYearStats)
    }

    yearlyUsageViewModel.selectedYearState.value = result
}

private suspend fun loadYearlyStats(
    viewModel: YearUsageViewModel,
    yearStart: LocalDate,
    currentYearStats: List<AppUsageStats>,
    lastYearStats: List<AppUsageStats>
): YearlyStats {
    // Cached yearly values are used when present, so the usage query (of the selected year) runs
    // only when the cache is empty.
    val monthlyUsage = if (viewModel.yearlyUsage.value.isNotEmpty()) {
        viewModel.yearlyUsage.value.map { it.toLong() }
    } else {
        UsageStatsQuery.queryUsageSince(viewModel.usageStatsManager, yearStart)
            .map { it.toLong() }
    }

    // An empty month list averages to 0 instead of going through NaN.
    val averageMonthly = if (monthlyUsage.isNotEmpty()) {
        monthlyUsage.average().toLong()
    } else {
        0L
    }

    val currentYearTotal = currentYearStats.sumOf { it.timeInForeground }
    val previousYearTotal = lastYearStats.sumOf { it.timeInForeground }
    // This is a ratio, not a percentage: 120 over 100 gives 1.2. A zero previous total yields 0f
    // rather than dividing by zero.
    val growthRate = if (previousYearTotal > 0) {
        (currentYearTotal.toFloat() / previousYearTotal)
    } else {
        0f
    }

    val appUsageList = currentYearStats
        .groupBy { it.packageName }
        .map { (packageName, statsList) ->
            AppUsageData(
                packageName,
                AppNameResolver.getAppName(packageName),
                statsList.sumOf { it.timeInForeground },
                statsList.sumOf { it.launchCount },
                0L
            )
        }
        .sortedWith(AppUsageComparator(4))
        // Only apps used for more than ten minutes.
        .filter { it.usageTime > 10 * 60 * 1000 }

    return YearlyStats(monthlyUsage, averageMonthly, growthRate, appUsageList)
}
