package com.telnerix.call.service.limit

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.Calendar
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.telnerix.call.service.semanticsNodes
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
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

/** With today's device time used up, the running LimitService covers the screen with the daily limit overlay. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LimitServiceDailyTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    /** Today's device time used up; the running LimitService is returned with its overlay once that is up (or 10 s passed). */
    private fun startWithDailyLimitUsedUp(): Pair<ServiceController<LimitService>, View?> {
        val before = windows.views.toList()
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
        val overlay = { windows.views.firstOrNull { it is ComposeView && it !in before } }
        idleUntil { overlay() != null }
        return service to overlay()
    }

    /** The overlay goes up; a temporary exit taken from it counts against the month's quota. */
    @Test
    fun usedUpDailyLimitAddsOverlayWhoseTemporaryExitIsCounted() {
        SettingsStore.settingsFlow().update { it.copy(deviceLimitConfig = it.deviceLimitConfig.copy(tempExitUsedCount = 0, tempExitLastResetYear = 0)) }
        val (service, overlay) = startWithDailyLimitUsedUp()
        assertTrue(overlay != null)
        fun click(text: String) {
            val shown = { (listOf(overlay!!) + ShadowDialog.getShownDialogs().map { it.window!!.decorView }).flatMap(::semanticsNodes) }
            idleUntil { shown().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
            val node = shown().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        click("临时退出(5)")
        click("确定")
        idleUntil { SettingsStore.settingsFlow().value.deviceLimitConfig.tempExitUsedCount == 1 }
        val config = SettingsStore.settingsFlow().value.deviceLimitConfig
        service.destroy()

        assertEquals(1, config.tempExitUsedCount)
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), config.tempExitLastResetMonth)
    }
}
