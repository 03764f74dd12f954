package com.telnerix.call.ui

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.store.SettingsStore
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.telnerix.call.App
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The start: App, then MainActivity with the five-tab home (jobs A1, A2, A5, A7). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun grantNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun homeShowsTheFiveTabsAndSwitchesPages() {
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        for (tab in listOf("专注", "防沉迷", "待办", "统计", "设置")) {
            compose.onNodeWithText(tab, useUnmergedTree = true).assertExists()
        }
        compose.onNodeWithText("设置", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        assertEquals(4, SettingsStore.settingsFlow().value.pageIndex)
    }

    @Test
    fun agreeingToThePrivacyPolicyStartsTheSdks() {
        compose.onNodeWithText("用户协议与隐私政策").assertExists()
        compose.onNodeWithText("同意").performClick()
        compose.waitForIdle()
        assertTrue(SettingsStore.settingsFlow().value.agreePrivacy)
        assertTrue(TTAdSdk.isInitSuccess())
    }

    @Test
    fun launchAsksToLeaveBatteryOptimisation() {
        val started: Intent? = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started?.action)
    }
}
