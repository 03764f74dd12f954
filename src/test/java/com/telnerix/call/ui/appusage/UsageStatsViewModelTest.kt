/*
 * Checks the daily, weekly, monthly and yearly usage view models under Robolectric against
 * foreground sessions written into the shadow UsageStatsManager. Each test records sessions with
 * session, then starts a load by calling loadUsage or setting a selected-date state, and reads the
 * published result through await, which polls until it appears. The @Before step grants the
 * usage-stats app op before any view model is built. Usage is compared in whole minutes by
 * dividing milliseconds by 60_000.
 */
package com.telnerix.call.ui.appusage

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.usage.DailyStatsLifecycleObserver
import app.ui.compose.AccessibilityState
import com.telnerix.call.permission.usageStatState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UsageStatsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Two days back, so both this day and the day before it differ from today, which the reload
     * test depends on.
     */
    private val day = LocalDate.now().minusDays(2)

    @Before
    fun grantUsageAccess() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The mode is set on the shadow for this process's uid and package, so the view models'
        // queries see the app op as allowed.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        usageStatState.updateAndGet()
    }

    /** One foreground session of [pkg] on [date], from [hour]:00 for [minutes] minutes. */
    private fun session(pkg: String, date: LocalDate, hour: Int, minutes: Int) {
        val usm = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        val start = date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        usm.addEvent(pkg, start, UsageEvents.Event.ACTIVITY_RESUMED)
        // The Long literal keeps the product in Long arithmetic; 30 minutes puts the pause
        // 1,800,000 ms after the resume.
        usm.addEvent(pkg, start + minutes * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds in all, idling the main looper
     * each round so queued work runs. If done never holds, the last read is returned so the
     * assertion reports the actual value.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return inside let leaves await itself, not just the lambda.
            read().let { if (done(it)) return it }
            Thread.sleep(25)
        }
        return read()
    }

    @Test
    fun dayListsAppsLargestFirstAndAnotherDayShowsItsOwn() {
        session("com.example.video", day, 10, 30)
        session("com.example.chat", day, 11, 60)
        // This 20-minute session falls on the day before, so it must not appear in the first day's
        // list.
        session("com.example.video", day.minusDays(1), 9, 20)
        val viewModel = DailyStatsViewModel()

        viewModel.loadUsage(day, false)
        val apps = await({ viewModel.dailyStats.value }) { it.size == 2 }
        assertEquals(listOf("com.example.chat", "com.example.video"), apps.map { it.packageName })
        // Chat's 60 minutes comes before video's 30, so the list is ordered largest first.
        assertEquals(listOf(60L, 30L), apps.map { it.usageTime / 60_000 })
        // 90 is chat's 60 plus video's 30 minutes on that day.
        assertEquals(90, await({ viewModel.selectedDateState.value?.totalUsageTime }) { it == 90 })

        viewModel.loadUsage(day.minusDays(1), false)
        val other = await({ viewModel.dailyStats.value }) { it.size == 1 }
        assertEquals(listOf("com.example.video" to 20L), other.map { it.packageName to it.usageTime / 60_000 })
    }

    @Test
    fun comingBackAfterAMinuteReloadsThePickedDayNotToday() {
        session("com.example.video", day, 10, 30)
        val viewModel = DailyStatsViewModel()
        viewModel.selectedDate.value = day
        await({ viewModel.dailyStats.value }) { it.isNotEmpty() }
        // Clearing the list means the await below can only succeed after a fresh load.
        viewModel.dailyStats.value = emptyList()

        // The stored time is two minutes in the past, matching the test name's "after a minute".
        DailyStatsLifecycleObserver(viewModel, mutableStateOf(LocalDateTime.now().minusMinutes(2)))
            .onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertEquals(listOf("com.example.video"), await({ viewModel.dailyStats.value }) { it.isNotEmpty() }.map { it.packageName })
    }

    @Test
    fun aPickedWeekSumsEachAppOverItsSevenDays() {
        // Eight days before day keeps all three sessions clear of the current week.
        val week = day.minusDays(8)
        session("com.example.video", week, 10, 30)
        session("com.example.video", week.minusDays(1), 10, 15)
        session("com.example.chat", week.minusDays(2), 8, 45)
        val viewModel = WeekUsageViewModel()

        // The reload also runs loadCurrentWeek, whose load of this week must not overwrite the picked one.
        viewModel.selectedDate.value = week
        val stats = await({ viewModel.selectedDateState.value }) { it != null }!!
        // Video has 30 plus 15 minutes and chat 45, so both come to 45 and are compared as a set.
        assertEquals(listOf("com.example.video" to 45L, "com.example.chat" to 45L).toSet(),
            stats.mostUsedApps.map { it.packageName to it.usageTime / 60_000 }.toSet())
        assertEquals(90L, stats.dailyUsageTimes.sum())
        // Launches are not counted, so no foreground time stands in for them.
        assertEquals(listOf(0, 0), stats.mostUsedApps.map { it.launchCount })
        // A 12-minute daily average against the 4-hour baseline gives 47 of the 50 usage points;
        // days this uneven give no regularity points.
        assertEquals(47, stats.healthScore)
    }

    @Test
    fun anotherMonthSumsEachAppAndEachDay() {
        // Day 3 of last month; the sessions fall on days 3, 4 and 5.
        val month = LocalDate.now().minusMonths(1).withDayOfMonth(3)
        session("com.example.video", month, 10, 30)
        session("com.example.video", month.plusDays(2), 10, 15)
        session("com.example.chat", month.plusDays(1), 8, 45)
        val viewModel = MonthUsageViewModel()

        viewModel.selectedMonth.value = month
        val stats = await({ viewModel.selectedMonthState.value }) { it != null }!!
        assertEquals(setOf("com.example.video" to 45L, "com.example.chat" to 45L),
            stats.mostUsedApps.map { it.packageName to it.usageTime / 60_000 }.toSet())
        assertEquals(listOf(0, 0), stats.mostUsedApps.map { it.launchCount })
        // Dropping two entries and taking three gives days 3, 4 and 5: 30, 45 and 15 minutes.
        assertEquals(listOf(30f, 45f, 15f), await({ viewModel.monthlyUsage.value }) { it.isNotEmpty() }.drop(2).take(3))
    }

    @Test
    fun anotherYearSumsEachAppAndEachMonth() {
        val year = LocalDate.now().minusYears(1)
        session("com.example.video", year.withDayOfYear(1).plusMonths(2), 10, 30)
        session("com.example.chat", year.withDayOfYear(1).plusMonths(5), 8, 45)
        session("com.example.video", year.withDayOfYear(1).plusMonths(5), 12, 20)
        val viewModel = YearUsageViewModel()

        viewModel.selectedYear.value = year
        val stats = await({ viewModel.selectedYearState.value }) { it != null }!!
        // A list rather than a set, so video's 50 minutes (30 in March plus 20 in June) must come
        // before chat's 45.
        assertEquals(listOf("com.example.video" to 50L, "com.example.chat" to 45L),
            stats.mostUsedApps.map { it.packageName to it.usageTime / 60_000 })
        // June holds chat's 45 and video's 20, giving 65.
        assertEquals(listOf(0L, 0L, 30L, 0L, 0L, 65L), stats.monthlyUsageTimes.take(6))
        assertEquals(listOf(0, 0), stats.mostUsedApps.map { it.launchCount })
    }
}
