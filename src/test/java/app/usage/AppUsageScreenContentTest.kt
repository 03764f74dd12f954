/*
 * Builds the Stats tab's AppUsageScreenContent on a real MainActivity with made-up usage events
 * and checks the day and week pages. showStatsTab sets the usage-stats app-op and refreshes
 * usageStatState so the permission state carries the new mode. It then adds resume/pause event
 * pairs to the shadow UsageStatsManager and composes the screen with fresh view models. The
 * returned DailyStatsViewModel lets a test pick a date and wait on its computed list. Pages load
 * asynchronously, so tests use waitUntil before looking for durations.
 */
package app.usage

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import com.telnerix.call.ui.appusage.YearUsageViewModel
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppUsageScreenContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The Stats tab as Screen.kt builds it, on a real MainActivity, with usage access [granted] or not. */
    private fun showStatsTab(granted: Boolean): DailyStatsViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
        // The op is set for this process's uid and the activity's package.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, mode)
        // Reads the mode again, so the state flow handed to the screen reflects the mode just set.
        usageStatState.updateAndGet()
        val usm = shadowOf(activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // Yesterday chat 60 min and video 30 min; the day before video 15 min more.
        for ((pkg, daysBack, minutes) in listOf(Triple("com.example.chat", 1L, 60), Triple("com.example.video", 1L, 30), Triple("com.example.video", 2L, 15))) {
            // Each session starts at 10:00 local time, so it lies entirely within its own day.
            val start = LocalDate.now().minusDays(daysBack).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            usm.addEvent(pkg, start, UsageEvents.Event.ACTIVITY_RESUMED)
            // One resume/pause pair is one session; its length in ms is minutes × 60 000, for
            // example 30 min gives 1 800 000.
            usm.addEvent(pkg, start + minutes * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        }
        val daily = DailyStatsViewModel()
        val week = WeekUsageViewModel()
        activity.setContent {
            val selectedTab = remember { mutableIntStateOf(0) }
            // AppUsageScreenContent returns a composable that takes content padding, called here
            // with none; selectedTab starts at 0, the day page.
            AppUsageScreenContent(daily, daily.dailyStatsItem.collectAsState(), rememberNavController(), week,
                MonthUsageViewModel(), YearUsageViewModel(), selectedTab, usageStatState.stateFlow.collectAsState())(PaddingValues())
        }
        return daily
    }

    @Test
    fun withoutUsageAccessTheTabAsksForIt() {
        showStatsTab(granted = false)
        rule.onNodeWithText("应用使用情况权限").assertExists()
    }

    @Test
    fun withUsageAccessTheDayPageListsTheAppsOfThePickedDay() {
        val daily = showStatsTab(granted = true)
        // Changing the date is expected to make the view model load that day; two apps are
        // expected, one for each session added for yesterday.
        daily.selectedDate.value = LocalDate.now().minusDays(1)

        rule.waitUntil(20_000) { daily.dailyStats.value.size == 2 }
        rule.onNodeWithText("应用使用情况权限").assertDoesNotExist()
        // The list is scrolled to each row instead of looking it up directly, so rows below the
        // visible area are reached; 30分 is the video's time yesterday.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("com.example.chat"))
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("30分"))
    }

    @Test
    fun theWeekTabSumsEachAppOverTheWeek() {
        showStatsTab(granted = true)
        rule.onNodeWithText("周报").performClick()

        // The overview, the daily bars, then the app list further down.
        rule.onNodeWithText("每日使用").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("近一周常用应用"))
        // 45分 is the video's week total, 30 + 15; 1小时0分 is chat's 60 minutes.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("45分")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("1小时0分").assertExists()
    }
}
