/*
 * Turns HourlyUsageCollector's per-hour list for one local day into either a day total or the view
 * model's hourly chart data. Both methods use the same window: midnight to now for today, and
 * midnight to the next midnight otherwise.
 */
package app.usage

import app.limit.ui2.AppLogger
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HourlyUsageLoader {
    suspend fun updateDayUsage(date: LocalDate, viewModel: DailyStatsViewModel): Int {
        val start = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val end = if (date.isEqual(LocalDate.now())) {
            System.currentTimeMillis()
        } else {
            date.plusDays(1).toStartOfDayMillis()
        }

        val list = withContext(Dispatchers.IO) {
            HourlyUsageCollector(
                false,
                viewModel.usageStatsManager,
                start,
                end,
                null
            ).collect()
        }

        // The hourly values are summed as floats and truncated toward zero by toInt; for example,
        // 12.7 + 30.5 = 43.2 becomes 43.
        val totalTime = list.sum()
        AppLogger.log("hourlyUsage updateDayUsage " + totalTime)
        return totalTime.toInt()
    }
    /**
     * Sets loading to true, publishes the hourly list to usageList, and clears loading afterwards;
     * the largest bucket, capped at 60, is only logged.
     */
    suspend fun updateHourlyUsage(viewModel: DailyStatsViewModel, date: LocalDate) {
        viewModel.loading.value = true
        val start = date
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
        val end = if (date.isEqual(LocalDate.now())) {
            System.currentTimeMillis()
        } else {
            date.plusDays(1).toStartOfDayMillis()
        }
        val list = withContext(Dispatchers.IO) {
            HourlyUsageCollector(
                false,
                viewModel.usageStatsManager,
                start,
                end,
                null
            ).collect()
        }
        viewModel.usageList.value = list
        list.sum()
        val totalMax = list.maxOrNull()

        AppLogger.log("hourlyUsage updateHourlyUsage " + (totalMax?.coerceAtMost(60f) ?: 60f))
        viewModel.loading.value = false
    }
}
