/*
 * Follows the path from the home's Stats tab into one app's detail and on to the limit editor,
 * then checks that saving writes a limit group to the database. Setup grants notifications, allows
 * the usage-stats app-op, refreshes usageStatState and adds sessions to the shadow
 * UsageStatsManager, all before MainActivity starts, because the tab reads them as it loads. Each
 * step waits with waitUntil for text that appears once its data has loaded. At the end the test
 * deletes the groups it created.
 */
package app.usage.ui

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.store.SettingsStore
import com.telnerix.call.App
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.ui.MainActivity
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppUsageDetailTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** Stats tab → the app's row on the day page → its detail → 设置限制 → the limit editor with the app, saved as a new group. */
    @Test
    fun detailSumsTheAppsWeekAndOpensItsLimitEditor() {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        usageStatState.updateAndGet()
        val usm = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // The app is used 2 min today (from just after midnight, so the test holds from 00:04 on) and 2 min yesterday; another app 3 min today.
        for ((pkg, daysBack, minutes) in listOf(Triple("com.example.video", 0L, 2), Triple("com.example.video", 1L, 2), Triple("com.example.chat", 0L, 3))) {
            // Sums: today 2 + 3 = 5 min across both apps, and the video over two days 2 + 2 = 4
            // min; the texts awaited below are these sums.
            val start = LocalDate.now().minusDays(daysBack).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 1_000
            usm.addEvent(pkg, start, UsageEvents.Event.ACTIVITY_RESUMED)
            usm.addEvent(pkg, start + minutes * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        }
        // Privacy is agreed before the activity starts, so the home opens directly.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithText("统计", useUnmergedTree = true).performClick()

        // The day's total shows once its usage has loaded; the app rows are further down the list.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("5分")).fetchSemanticsNodes().isNotEmpty() }
        // The descendant match picks the one scrollable list that holds the overview section; the
        // swipe brings the app rows into reach.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("概览"))).performTouchInput { swipeUp() }
        rule.onNodeWithText("com.example.video").performClick()
        // 4分 is the video's total over its two 2-minute days.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("总时长: 4分")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("设置限制").performClick()
        rule.onNodeWithText("应用限制").assertExists()
        // The detail's button is gone, which shows that the editor replaced the detail page.
        rule.onNodeWithText("设置限制").assertDoesNotExist()
        // No group has the app's package as id: the editor starts a new group with the app, saved by 保存配置
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("已选应用 (1)")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("保存配置").performClick()
        val dao = DatabaseHolder.getDatabase().limitGroupDao()
        // Each poll reads the flow's first emission again, until exactly one group holds exactly
        // the video's package.
        rule.waitUntil(20_000) { runBlocking { dao.getAllLimitGroups().first() }.map { it.appPackageNames } == listOf(listOf("com.example.video")) }
        // The database outlives the test (a static holder): the limit tests start without groups
        runBlocking { dao.getAllLimitGroups().first().forEach { dao.deleteLimitGroup(it) } }
    }
}
