/*
 * Seeds three completed focus records, two today and one yesterday, and checks the counts, minutes
 * and change rate that FocusStatsViewModel computes for today against yesterday. The view model
 * starts loading on its own once it is created. The test therefore idles the main looper until
 * dailyFocusCount is no longer 0, or until 10 s pass.
 */
package com.telnerix.call.ui.focus

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.FocusItem
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FocusStatsViewModelTest {
    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
    }

    /**
     * Each record starts at 09:00 local time on the given day and ends the given number of minutes
     * later, with createdAt equal to the start.
     */
    private fun record(day: LocalDate, minutes: Int, title: String): FocusItem {
        val start = day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return FocusItem(focusTitle = title, note = "", duration = minutes, startTime = start,
            endTime = start + minutes * 60_000L, isCompleted = true, createdAt = start)
    }

    @Test
    fun comparesTodayWithYesterday() {
        val today = LocalDate.now()
        val dao = DatabaseHolder.getDatabase().focusRecordDao()
        runBlocking {
            dao.insert(record(today, 25, "工作"))
            // createdAt is moved to epoch 1 ms while the start stays today, yet it is still
            // counted as today's, so the daily figures follow startTime.
            dao.insert(record(today, 15, "学习").copy(createdAt = 1L))
            dao.insert(record(today.minusDays(1), 30, "阅读"))
        }

        val viewModel = FocusStatsViewModel()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.dailyFocusCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.uiState.value
        assertEquals(2, state.dailyFocusCount)
        // 25 + 15 minutes.
        assertEquals(40, state.dailyFocusTime)
        assertEquals(1, state.previousDayFocusCount)
        assertEquals(30, state.previousDayFocusTime)
        // With 2 today and 1 yesterday, the expected 1.0 matches (2 − 1) / 1.
        assertEquals(1.0f, state.focusCountChangeRate, 0.001f)
        // All three records count, which holds only if no other focus records are left in the
        // database.
        assertEquals(3, state.totalFocusCount)
    }
}
