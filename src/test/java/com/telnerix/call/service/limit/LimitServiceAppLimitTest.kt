package com.telnerix.call.service.limit

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.service.A11yService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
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

/** A limited app brought to the front past its daily minutes is covered by the block overlay; switching its group off lets it through. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LimitServiceAppLimitTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val windowManager get() = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private fun blockOverlayShown(expected: Boolean): Boolean {
        val until = System.currentTimeMillis() + 5_000
        while (blocked() != expected && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return blocked()
    }

    private fun blocked() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.any { it.javaClass == FrameLayout::class.java }

    @Test
    fun limitedAppPastItsMinutesIsBlockedUntilTheGroupIsSwitchedOff() {
        AccessibilityState.innerApp = app
        MMKV.initialize(app)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        val now = System.currentTimeMillis()
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
            .setPackageName("com.game.one").setFirstTimeStamp(now - 1000).setLastTimeStamp(now)
            .setTotalTimeInForeground(2 * 60_000L).build())
        val dao = DatabaseHolder.getDatabase().limitGroupDao()
        val group = LimitGroup(appPackageNames = listOf("com.game.one"), dailyLimit = 60_000L, timeRanges = emptyList(), name = "游戏")
        runBlocking { dao.insertLimitGroup(group) }
        val service = Robolectric.buildService(LimitService::class.java).create()
        val a11y = Robolectric.buildService(A11yService::class.java).create().get()
        val bringToFront = { pkg: String ->
            a11y.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = pkg; className = "$pkg.Main" })
        }

        bringToFront("com.game.one")
        assertTrue(blockOverlayShown(true))

        runBlocking { dao.updateLimitGroup(group.copy(enabled = false)) }
        bringToFront("org.example.reader")
        assertFalse(blockOverlayShown(false))
        bringToFront("com.game.one")
        blockOverlayShown(true)
        assertFalse(blocked())
        service.destroy()
    }
}
