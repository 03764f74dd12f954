package com.telnerix.call.service.limit

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager
import org.robolectric.shadows.ShadowWindowManagerImpl

/** C4: with today's device time used up, the running LimitService covers the screen with the daily limit overlay. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LimitServiceDailyTest {

    @Test
    fun usedUpDailyLimitAddsOverlay() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AccessibilityState.innerApp = app
        MMKV.initialize(app)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        val now = System.currentTimeMillis()
        // Used since the start of today (not a fixed span back, which crosses midnight shortly after it).
        val startOfToday = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        for ((time, type) in listOf(startOfToday + 1 to UsageEvents.Event.ACTIVITY_RESUMED, now to UsageEvents.Event.ACTIVITY_PAUSED)) {
            shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.game.one").setClass("com.game.one.Main").setTimeStamp(time).setEventType(type).build())
        }
        SettingsStore.settingsFlow().update {
            it.copy(deviceLimitConfig = it.deviceLimitConfig.copy(
                workdayEnabled = true, workdayTimeLimit = 1, holidayEnabled = true, holidayTimeLimit = 1))
        }

        val service = Robolectric.buildService(LimitService::class.java).create()
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val until = System.currentTimeMillis() + 10_000
        while (Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.none { it is ComposeView } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val shown = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.any { it is ComposeView }
        service.destroy()

        assertTrue(shown)
    }
}
