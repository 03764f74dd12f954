/*
 * Keeps the blocking usage query off the caller's thread and returns the loader's list unchanged.
 */
package app.usage

import com.telnerix.call.ui.appusage.DailyStatsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 每日使用数据加载器，在 IO 调度器上通过 AppUsageStatsLoader 加载
 */
class DailyUsageLoader(
    private val viewModel: DailyStatsViewModel,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun load() = withContext(Dispatchers.IO) {
        AppUsageStatsLoader(startTime, endTime, viewModel.usageStatsManager).load()
    }
}
