/*
 * Two loops keep a daily stats view model current, and both stop once the given scope is no longer
 * active. One reloads usage every minute while today is the selected date. The other moves the
 * selection forward to today just after midnight.
 */
package app.usage

import app.limit.ui2.AppLogger
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DailyStatsJob(
    private val viewModel: DailyStatsViewModel,
) {
    suspend fun refreshUsage(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes before the reload, so the first reload happens one minute after
            // start.
            delay(Duration.ofMinutes(1).toMillis())
            val currentSystemDate = LocalDate.now()
            val currentViewModelDate = viewModel.selectedDateFlow.value
            if (currentSystemDate == currentViewModelDate) {
                viewModel.loadUsage(currentSystemDate, false)
            }
        }
    }

    suspend fun checkDateChange(scope: CoroutineScope) {
        val selectedDate = viewModel.selectedDate
        while (scope.isActive) {
            val currentSystemDate = LocalDate.now()
            val now = LocalTime.now()
            // Because the loop checks once a minute, the 00:00 to 00:04 window is seen up to five
            // times. After the first update, the selection no longer equals yesterday, so it is
            // not changed again.
            val isMidnight = now.hour == 0 && now.minute < 5
            val isDateChanged = selectedDate.value == currentSystemDate.minusDays(1)
            if (isMidnight && isDateChanged) {
                AppLogger.log("凌晨检测到日期变更，自动更新为今天: $currentSystemDate")
                selectedDate.value = currentSystemDate
            }
            delay(60_000)
        }
    }
}
