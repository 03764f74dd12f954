/*
 * Keeps the view model's usage stats for the current day up to date. watchAccessibility reruns
 * loadUsageStats when the debounced accessibility state settles or the date changes.
 * loadUsageStats reads usage from the start of today until now on the IO dispatcher and publishes
 * it to the view model.
 */
package app.limit.ui

import unnamed.ComposeNodeHelper
import app.ui.compose.AccessibilityState
import app.usage.AppUsageStatsLoader
import com.telnerix.call.ui.limit.LimitAppViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class LimitAppLoader(private val viewModel: LimitAppViewModel) {
    suspend fun watchAccessibility() {
        // Runs only after both flows have emitted. The date is polled every minute and passes only
        // when the day changes. collect never returns on its own, so the calling coroutine must be
        // cancelled to stop it.
        combine(
            AccessibilityState.debouncedAccessibility.debounce(500),
            flow { while (true) { emit(LocalDate.now()); delay(60_000) } }.distinctUntilChanged(),
        ) { _, _ -> Unit }
            .collect { loadUsageStats() }
    }

    suspend fun loadUsageStats() {
        val start=ComposeNodeHelper.startOfDayMillis(LocalDate.now())
        val now = System.currentTimeMillis()
        val usageStatsManager = viewModel.usageStatsManager
        val usage =
            withContext(Dispatchers.IO) {
                AppUsageStatsLoader(start, now, usageStatsManager).load()
            }
        viewModel.mutableUsageStats.value = usage
    }
}
