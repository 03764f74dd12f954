package com.telnerix.call.ui.limit

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.LimitGroup
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager

/** C1: the limit groups are listed with today's usage of their apps; a group can be switched off and deleted. */
@RunWith(RobolectricTestRunner::class)
class LimitAppViewModelTest {
    @Test
    fun listsGroupsWithTodaysUsageSwitchesAndDeletes() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AccessibilityState.innerApp = app
        MMKV.initialize(app)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        val startOfToday = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        for ((time, type) in listOf(startOfToday + 1 to UsageEvents.Event.ACTIVITY_RESUMED, now to UsageEvents.Event.ACTIVITY_PAUSED)) {
            shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.video.two").setClass("com.video.two.Main").setTimeStamp(time).setEventType(type).build())
        }
        val dao = DatabaseHolder.getDatabase().limitGroupDao()
        dao.insertLimitGroup(LimitGroup(id = "video", appPackageNames = listOf("com.video.two"), dailyLimit = 30 * 60_000L, timeRanges = emptyList(), name = "视频"))

        val viewModel = LimitAppViewModel()
        // The list is collected on the app's main scope, as the tab does.
        val collecting = AccessibilityState.appScope.launch { viewModel.appUsageState.collect {} }
        val until = System.currentTimeMillis() + 10_000
        fun listedGroup() = viewModel.appUsageState.value.limitGroups.singleOrNull { it.id == "video" }
        while ((listedGroup()?.usedTimeMinutes ?: 0) == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        collecting.cancel()
        val listed = listedGroup()!!
        assertEquals(30, listed.dailyLimitMinutes)
        assertTrue(Math.abs(listed.usedTimeMinutes - ((now - startOfToday) / 60_000).toInt()) <= 1)

        viewModel.toggleLimitGroupSwitch(listed, false)
        withTimeout(5_000) { dao.getAllLimitGroups().first { groups -> groups.single { it.id == "video" }.enabled.not() } }
        viewModel.deleteGroup("video")
        assertEquals(null, dao.getLimitGroupById("video"))
    }
}
