/*
 * Renders DailyStatsContent on its own for yesterday with two added sessions and checks the listed
 * durations and the row click. The usage-stats app-op is allowed and usageStatState is refreshed
 * before the view model loads, and AccessibilityState gets the application. loadUsage is called
 * before composing, so the wait only covers the load finishing. The click callback records package
 * names, which shows which row belongs to which app.
 */
package app.usage

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.AccessibilityState
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DailyStatsContentTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun dayPageListsBothAppsWithTheirTimes() {
        val context: Context = ApplicationProvider.getApplicationContext()
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        usageStatState.updateAndGet()
        val usm = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        val day = LocalDate.now().minusDays(1)
        // Chat runs 09:00–10:00 and video 12:00–12:30 local time, so the sessions do not overlap
        // and both fall within the chosen day.
        for ((pkg, hour, minutes) in listOf(Triple("com.example.chat", 9, 60), Triple("com.example.video", 12, 30))) {
            val start = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            usm.addEvent(pkg, start, UsageEvents.Event.ACTIVITY_RESUMED)
            usm.addEvent(pkg, start + minutes * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        }
        val viewModel = DailyStatsViewModel()
        val clicked = mutableListOf<String>()
        viewModel.loadUsage(day, false)
        // The other arguments are passed as they stand; only the item-click callback is observed.
        rule.setContent { DailyStatsContent(viewModel, true, {}, { data: AppUsageData -> clicked += data.packageName }) }

        // Waits for both the list size and the loading flag, so the rows are final before
        // scrolling.
        rule.waitUntil(20_000) { viewModel.dailyStats.value.size == 2 && !viewModel.loading.value }
        // The 60-minute session is shown in hours and minutes; the 30-minute one, being under an
        // hour, in minutes only.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("1小时0分"))
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("30分"))
        // The click assertion holds only if index 1 is the video row, so the 60-minute app comes
        // first in the list.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(viewModel.dailyStats.value[1].appName))
        rule.onNodeWithText(viewModel.dailyStats.value[1].appName).performClick()
        assertEquals(listOf("com.example.video"), clicked)
    }
}
