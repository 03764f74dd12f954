package com.telnerix.call.service.limit

import android.content.Context
import android.os.Looper
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import app.store.DeviceLimitConfig
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.telnerix.call.service.A11yService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.update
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
import org.robolectric.shadows.ShadowWindowManagerImpl
import splitties.init.injectAsAppCtx

/** Past the continuous-use limit the rest overlay goes up; a whitelisted app in front stays usable. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LimitServiceContinuousTest {

    private fun breakOverlayShownWhile(packageName: String): Boolean {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AccessibilityState.innerApp = app
        app.injectAsAppCtx()
        MMKV.initialize(app)
        ShadowSettings.setCanDrawOverlays(true)
        // A limit of 0 minutes: the continuous use so far is already past it.
        SettingsStore.settingsFlow().update {
            it.copy(deviceLimitConfig = DeviceLimitConfig(continuousUseEnabled = true, continuousUseLimit = 0,
                whiteAppsList = listOf("org.example.reader")))
        }
        val service = Robolectric.buildService(LimitService::class.java).create()
        val a11y = Robolectric.buildService(A11yService::class.java).create().get()
        a11y.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { this.packageName = packageName; className = "$packageName.Main" })
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val views = { Shadow.extract<ShadowWindowManagerImpl>(windowManager).views }
        val until = System.currentTimeMillis() + 4_000
        while (views().none { it is ComposeView } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val shown = views().any { it is ComposeView }
        service.destroy()
        return shown
    }

    @Test
    fun continuousUsePastTheLimitPutsUpTheBreak() {
        assertTrue(breakOverlayShownWhile("com.game.one"))
    }

    @Test
    fun whitelistedAppStaysUsable() {
        assertFalse(breakOverlayShownWhile("org.example.reader"))
    }
}
