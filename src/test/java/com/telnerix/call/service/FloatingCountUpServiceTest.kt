package com.telnerix.call.service

import android.Manifest
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.call.floating.UsageLimitFlows
import app.launch.FloatingCountUpCollector
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> {
            fun walk(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** D1: switched on, the bubble shows the front app's minutes today; switched off, it goes. */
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

    /** D2: the countdown float shows the minutes left of a group that runs below the reminder threshold. */
    @Test
    fun countdownFloatShowsMinutesLeftOfRunningLowGroup() {
        AccessibilityState.innerApp = app
        MMKV.initialize(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        SettingsStore.settingsFlow().update { it.copy(enableCountDownAbFloatWindow = true, enableCountUpAbFloatWindow = false) }
        A11yService._packageNameFlow.value = "com.game.two"
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val service = Robolectric.buildService(FloatingCountUpService::class.java).create()
        // What the app-limit service sets once a group's time left falls below the threshold: 4 min 30 s.
        UsageLimitFlows.appLimitFlow.value = 270_000L
        val until = System.currentTimeMillis() + 10_000
        while (windows.views.flatMap(::texts).none { it == "04:30" } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(windows.views.flatMap(::texts).toString(), windows.views.flatMap(::texts).contains("04:30"))
        service.destroy()
    }
}
