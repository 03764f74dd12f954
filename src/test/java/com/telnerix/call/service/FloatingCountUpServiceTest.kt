package com.telnerix.call.service

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.launch.FloatingCountUpCollector
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.service.limit.LimitService
import com.tencent.mmkv.MMKV
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FloatingCountUpServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun texts(view: View): List<String> =
        semanticsNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Switched on, the bubble shows the front app's minutes today; switched off, it goes. */
    @Test
    fun switchOnShowsFrontAppMinutesAndOffRemovesBubble() {
        AccessibilityState.innerApp = app
        MMKV.initialize(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        val now = System.currentTimeMillis()
        val start = maxOf(now - 25 * 60_000L, LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 1)
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        for ((time, type) in listOf(start to UsageEvents.Event.ACTIVITY_RESUMED, now to UsageEvents.Event.ACTIVITY_PAUSED)) {
            shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.game.one").setClass("com.game.one.Main").setTimeStamp(time).setEventType(type).build())
        }
        A11yService._packageNameFlow.value = "com.game.one"
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // The settings flow feeds the float switch into the service's start and stop.
        fun applySetting(on: Boolean) = runBlocking {
            SettingsStore.settingsFlow().update { it.copy(enableCountUpAbFloatWindow = on) }
            @Suppress("UNCHECKED_CAST")
            (FloatingCountUpCollector.INSTANCE as FlowCollector<Boolean>)
                .emit(SettingsStore.settingsFlow().map { it.enableCountDownAbFloatWindow || it.enableCountUpAbFloatWindow }.first())
        }

        applySetting(true)
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingCountUpService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(FloatingCountUpService::class.java, started).create()
        val minutes = "%02d:".format((now - start) / 60_000)
        val until = System.currentTimeMillis() + 10_000
        while (windows.views.flatMap(::texts).none { it.startsWith(minutes) } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(windows.views.flatMap(::texts).toString(), windows.views.flatMap(::texts).any { it.startsWith(minutes) })

        applySetting(false)
        assertEquals(FloatingCountUpService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        service.destroy()
        assertTrue(windows.views.isEmpty())
    }

    /** The countdown float shows the time left of a limit group once it falls below the reminder threshold. */
    @Test
    fun countdownFloatShowsTimeLeftBelowTheThreshold() {
        AccessibilityState.innerApp = app
        MMKV.initialize(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        // OP_GET_USAGE_STATS is 43 (a hidden constant of AppOpsManager)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(43, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.game.two").setFirstTimeStamp(now - 1000)
                .setLastTimeStamp(now).setTotalTimeInForeground(2 * 60_000L).build())
        // 7 minutes a day, 2 used: 5 minutes left, above a 3-minute threshold and below a 6-minute one
        runBlocking { DatabaseHolder.getDatabase().limitGroupDao().insertLimitGroup(
            LimitGroup(appPackageNames = listOf("com.game.two"), dailyLimit = 7 * 60_000L, timeRanges = emptyList(), name = "游戏")) }
        SettingsStore.settingsFlow().update { it.copy(enableCountDownAbFloatWindow = true, enableCountUpAbFloatWindow = false, countdownThresholdMinutes = 3) }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val limits = Robolectric.buildService(LimitService::class.java).create()
        val float = Robolectric.buildService(FloatingCountUpService::class.java).create()
        Robolectric.buildService(A11yService::class.java).create().get()
            .onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = "com.game.two"; className = "com.game.two.Main" })
        val timeLeft = Regex("0(5:00|4:[45]\\d)")
        // The limit service checks once a second on the main looper: each step lets half a second pass there.
        fun shown(seconds: Int): Boolean {
            repeat(seconds * 2) {
                if (windows.views.flatMap(::texts).any(timeLeft::matches)) return true
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(100)
            }
            return windows.views.flatMap(::texts).any(timeLeft::matches)
        }

        assertFalse(shown(3))
        SettingsStore.settingsFlow().update { it.copy(countdownThresholdMinutes = 6) }
        assertTrue(windows.views.flatMap(::texts).toString(), shown(10))
        float.destroy()
        limits.destroy()
    }
}
