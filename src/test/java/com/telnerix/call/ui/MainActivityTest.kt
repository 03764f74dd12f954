/*
 * Robolectric tests that launch MainActivity through the shared launch helper and then drive its
 * Compose UI by visible text. Each test first sets whatever settings it depends on, such as
 * agreePrivacy or the device manufacturer, before launching. It then clicks nodes and checks what
 * followed: the saved settings values, the SDK's init flag, the recorded permission request or the
 * intents the activity started. compose.waitForIdle runs after each click so that recomposition
 * and settings writes finish before the flow's value is read.
 */
package com.telnerix.call.ui

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.store.SettingsStore
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.telnerix.call.App
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The start: App, then MainActivity with the five-tab home. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty rule has no activity of its own: Robolectric builds the activity in launch, and the
     * rule only finds and drives its composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * By default the notification permission is granted before the build so the launch has nothing
     * to ask; notifications = false leaves it ungranted so the activity's own request can be
     * observed.
     */
    private fun launch(intent: Intent? = null, notifications: Boolean = true): MainActivity {
        if (notifications) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // setup() takes the activity through create, start and resume, and waitForIdle lets the
        // first composition settle before any node is looked up.
        return controller.setup().get().also { compose.waitForIdle() }
    }

    @Test
    fun homeShowsTheFiveTabsAndSwitchesPages() {
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        launch()
        // Each tab, clicked, becomes the page shown (and the saved start page).
        for ((index, tab) in listOf("专注", "防沉迷", "待办", "统计", "设置").withIndex().reversed()) {
            // The label is searched in the unmerged tree, where it is a node of its own.
            compose.onNodeWithText(tab, useUnmergedTree = true).performClick()
            compose.waitForIdle()
            assertEquals(index, SettingsStore.settingsFlow().value.pageIndex)
        }
    }

    @Test
    fun agreeingToThePrivacyPolicyStartsTheSdks() {
        // With agreePrivacy false, the policy dialog must appear on launch for the clicks below to
        // find it.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = false) }
        launch()
        compose.onNodeWithText("用户协议与隐私政策").assertExists()
        compose.onNodeWithText("同意").performClick()
        compose.waitForIdle()
        assertTrue(SettingsStore.settingsFlow().value.agreePrivacy)
        // SDK init is only checked after agreeing, because agreeing is what the test expects to
        // start it.
        assertTrue(TTAdSdk.isInitSuccess())
    }

    @Test
    fun launchAsksForNotificationsAndBatteryWhitelist() {
        // The permission is left ungranted so the shadow records the activity's request.
        val activity = launch(notifications = false)
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // Each nextStartedActivity call removes one intent and returns null once none are left,
        // which ends the sequence. So every started action is collected, and the battery request
        // does not have to be the first one.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertTrue(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in started)
    }

    @Test
    fun focusNotificationOpensTheFocusRoute() {
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        // The fromNotification extra must route away from the home, so the tab label is expected
        // to be missing.
        launch(Intent(app, MainActivity::class.java).putExtra("fromNotification", true))
        compose.onNodeWithText("防沉迷", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun huaweiTipsShowOnceAndAreRemembered() {
        // The tips dialog is expected only for this manufacturer value.
        ShadowBuild.setManufacturer("HUAWEI")
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        launch()
        compose.onNodeWithText("通知权限").assertExists()
        compose.onNodeWithText("确定").performClick()
        compose.waitForIdle()
        // The flag is stored, so later launches read it and skip the tips.
        assertTrue(SettingsStore.settingsFlow().value.hasHuaWeiNotifyTips)
    }
}
