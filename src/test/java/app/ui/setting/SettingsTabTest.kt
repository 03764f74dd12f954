/*
 * Starts a real MainActivity under Robolectric, switches the home to its Settings tab and checks
 * what each row does. Effects are observed through shadows and the store: the queue of started
 * activities, the ActivityManager's app tasks, the WebView's last URL and JS interface, and
 * SettingsStore's flow. launchSettings is the shared entry point: it forces touch mode and writes
 * a known settings state before the activity is built, because the activity reads the store as it
 * starts. The two ad-gated privacy tests share switchPrivacyOnWithAd, which reports an internet
 * connection, runs the reward-ad activity and advances the looper by the ad's play time.
 */
package app.ui.setting

import android.Manifest
import android.app.ActivityManager
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.lifecycle.ViewModelProvider
import app.profile.SyncError
import app.store.SettingsStore
import com.telnerix.call.ui.user.UserViewModel
import com.bytedance.sdk.openadsdk.StandIn
import com.telnerix.ads.gromore.reward.GroMoreRewardAdActivity
import com.telnerix.call.ui.common.AppFeedbackBridge
import com.telnerix.call.ui.common.WebViewActivity
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.MMKVUtil
import java.time.Duration
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The Settings tab from the home: its rows open their routes, 后台隐藏 hides the task, 隐私模式 is unlocked by a rewarded ad and locks the app, 反馈建议 opens the web page with the token and the JS bridge, a failed sync opens the data dialog. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launchSettings(): MainActivity {
        // A finger taps: touch mode, as on a phone (else a removed focus moves on to a neighbouring page and the pager follows it).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Resets every field the tests change, so each test is independent of what an earlier one
        // left in the store; with the password off, no lock screen covers the home.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, pageIndex = 0, enablePassword = false, password = "", excludeFromRecents = false) }
        // Granted up front so the notification permission check passes while the activity starts.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Searched in the unmerged tree, so the tab's label node itself is matched.
        compose.onNodeWithText("设置", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        return activity
    }

    @Test
    fun rowsOpenTheirRoutes() {
        val activity = launchSettings()
        // Each pair is a row label and a text expected on the route that row opens, so finding the
        // text shows that navigation happened.
        val routes = listOf(
            "主题设置" to "深色模式", "底部导航栏设置" to "保存", "使用指南" to "忽略电池优化",
            "APP推荐" to "去下载", "关于" to "隐私政策",
        )
        for ((row, shown) in routes) {
            compose.onNodeWithText(row).performScrollTo().performClick()
            compose.waitForIdle()
            compose.onNodeWithText(shown).assertExists()
            // The system back press pops the route; the loop depends on this to be back on
            // Settings before the next row.
            activity.onBackPressedDispatcher.onBackPressed()
            compose.waitForIdle()
            // Back from a route the home shows the Settings page again.
            compose.onNode(hasText("设置") and isSelectable()).assertIsSelected()
        }
    }

    @Test
    fun hideFromRecentsSwitchHidesTheAppTask() {
        val activity = launchSettings()
        val task = ShadowAppTask.newInstance()
        // The shadow ActivityManager is given one task, so the switch's effect can be read from
        // that task.
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        compose.onNodeWithText("后台隐藏").performScrollTo().performClick()
        compose.waitForIdle()
        // After compose settles, idling the main looper runs any posted work that updates the
        // task.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(task).isExcludedFromRecents)
    }

    @Test
    fun privacyLockRefusesAWrongPasswordAndAsksAgainAfter30SecondsAway() {
        // This test does not go through launchSettings, so it sets touch mode itself. The password
        // is stored before the activity is built, so the activity opens locked.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, enablePassword = true, password = "2580") }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // onNode requires exactly one match, so the lock screen has a single text field; the wrong
        // entry keeps the lock and shows the error.
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("密码错误").assertExists()
        // Replaces the wrong entry instead of appending to it.
        compose.onNode(hasSetTextAction()).performTextReplacement("2580")
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("请输入密码").assertDoesNotExist()
        // Back within 30 s: no lock; back after 31 s: the lock again.
        controller.pause().resume()
        compose.onNodeWithText("请输入密码").assertDoesNotExist()
        controller.pause()
        // Moves lastPauseTime 31 s into the past, so on resume the measured time away is above 30
        // s without the test having to wait.
        controller.get().lastPauseTime -= 31_000
        controller.resume()
        compose.onNodeWithText("请输入密码").assertExists()
    }

    @Test
    fun feedbackOpensTheWebPageWithTheToken() {
        val activity = launchSettings()
        // Set after launch, so the row reads the token at the time of the tap.
        MMKVUtil.token = "tk-42"
        // Drains the activities started during launch, so the next read returns the one this row
        // starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        compose.onNodeWithText("反馈建议").performScrollTo().performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The page loads the URL with the token in a WebView that carries the app's JS bridge.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        compose.waitForIdle()
        val web = shadowOf(findWebView(page.window.decorView)!!)
        assertEquals("tk-42", Uri.parse(web.lastLoadedUrl).getQueryParameter("token"))
        val bridge = web.getJavascriptInterface(WebViewActivity.BRIDGE_NAME) as AppFeedbackBridge
        assertEquals("tk-42", bridge.getToken())
        // The token is cleared before closing; closePage is expected to finish the
        // WebViewActivity.
        MMKVUtil.token = ""
        bridge.closePage()
        assertTrue(page.isFinishing)
    }

    /**
     * Depth-first search of the view tree: a WebView is returned as is, a ViewGroup returns the
     * first WebView found among its children in index order, and any other view gives null.
     */
    private fun findWebView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    @Test
    fun failedSyncOpensTheDataDialogWithItsMessage() {
        val activity = launchSettings()
        // ViewModelProvider on the activity returns the activity-scoped UserViewModel; setting its
        // session to a SyncError is expected to open the dialog with the error's message.
        ViewModelProvider(activity)[UserViewModel::class.java].mutableSession.value = SyncError("同步本地数据失败: timeout")
        compose.waitForIdle()
        compose.onNodeWithText("数据同步").assertExists()
        compose.onNodeWithText("同步本地数据失败: timeout").assertExists()
    }

    /** Switches 隐私模式 on: confirm, the placeholder ad runs; [watch] it to the end or close it early. */
    private fun switchPrivacyOnWithAd(watch: Boolean) {
        val activity = launchSettings()
        // The active network gets the internet capability, so the connectivity check before the ad
        // sees a connection.
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        compose.onNodeWithText("隐私模式").performScrollTo().performClick()
        // Confirming the prompt starts the reward-ad activity, which is then read from the
        // started-activity queue.
        compose.onNodeWithText("继续").performClick()
        compose.waitForIdle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GroMoreRewardAdActivity::class.java.name, intent.component!!.className)
        val ad = Robolectric.buildActivity(GroMoreRewardAdActivity::class.java, intent).setup().get()
        // Lets the ad activity run the work it posted while starting.
        shadowOf(Looper.getMainLooper()).idle()
        if (!watch) {
            val content = ad.findViewById<android.view.ViewGroup>(android.R.id.content)!!
            // Closing early clicks the view added last to the content container, the one drawn on
            // top of the ad.
            content.getChildAt(content.childCount - 1).performClick()
        }
        // The clock advances by the full play time in both cases, so an ad closed early also
        // reaches the moment a watched one would end, and its result must still be no reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandIn.PLAY_MS))
        compose.waitForIdle()
    }

    @Test
    fun privacyModeWatchedToTheEndAsksForThePassword() {
        switchPrivacyOnWithAd(watch = true)
        // After a watched ad the password dialog has two fields; both get the same value before
        // confirming.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("2580")
        fields[1].performTextInput("2580")
        compose.onNodeWithText("确定").performClick()
        compose.waitForIdle()
        val settings = SettingsStore.settingsFlow().value
        assertTrue(settings.enablePassword)
        assertEquals("2580", settings.password)
    }

    @Test
    fun privacyModeClosedEarlyStaysOff() {
        switchPrivacyOnWithAd(watch = false)
        // When the ad was closed before its end, the password dialog never appears and the flag
        // stays false.
        compose.onNodeWithText("设置密码").assertDoesNotExist()
        assertFalse(SettingsStore.settingsFlow().value.enablePassword)
    }
}
