/*
 * Draws the Limits tab's content directly in the main activity, using real view models and the
 * permission state flows. Before that, Robolectric shadows set usage access and overlay
 * permission. drawTab refreshes the two permission states before composing, so the content reads
 * the modes just set. With both granted, both pages must show and the swiped page index must be
 * saved; with both denied, the permission buttons replace the pager.
 */
package app.limit.ui

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import app.core2.LocalNavController
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.store.SettingsStore
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.service.A11yService
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.limit.LimitAppViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The Limits tab: its two pages with usage access and overlay granted, the permission buttons otherwise. */
@RunWith(RobolectricTestRunner::class)
class LimitScreenContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Builds the activity first, since both setContent and the NavHostController need it.
     * updateAndGet then refreshes usage access and overlay state from the shadows before anything
     * collects them. The nav controller is both provided as LocalNavController and passed in
     * directly. Two page titles and a page state of 0 are passed too. LimitScreenContent returns a
     * function of PaddingValues, which is invoked here with no padding.
     */
    private fun drawTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        usageStatState.updateAndGet()
        canDrawOverlaysState.updateAndGet()
        val limitViewModel = LimitAppViewModel()
        val navController = NavHostController(activity)
        activity.setContent {
            CompositionLocalProvider(LocalNavController provides navController) { LimitScreenContent(
                limitViewModel, activity, activity.mainViewModel, A11yService.isRunning().collectAsState(),
                usageStatState.stateFlow.collectAsState(), canDrawOverlaysState.stateFlow.collectAsState(),
                notificationState.stateFlow.collectAsState(), SettingsStore.settingsFlow().collectAsState(),
                listOf("应用", "设备"), mutableStateOf(0), navController
            )(PaddingValues()) }
        }
    }

    @Test
    fun grantedShowsBothPages() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        // OP_GET_USAGE_STATS is 43 (a hidden constant of AppOpsManager)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(43, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Both permissions must be set before drawTab, which reads them once.
        ShadowSettings.setCanDrawOverlays(true)
        drawTab()
        rule.onNodeWithText("设备").assertExists()
        // The empty-list hint appears once the app page has loaded.
        rule.waitUntil(20_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("点击右下角+按钮添加应用")).fetchSemanticsNodes().isNotEmpty() }
        // 设备 page: swiped to, its page index is saved
        rule.onRoot().performTouchInput { swipeLeft() }
        rule.onNodeWithText("连续使用强制休息").assertExists()
        // The index is written to the store asynchronously, so it is polled rather than asserted
        // once.
        rule.waitUntil(20_000) { SettingsStore.settingsFlow().value.limitPageIndex == 1 }
        // With overlay granted, its permission button is not drawn.
        rule.onNodeWithText("悬浮窗权限").assertDoesNotExist()
    }

    @Test
    fun missingPermissionsShowTheirButtons() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        // MODE_IGNORED denies usage access.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(43, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        ShadowSettings.setCanDrawOverlays(false)
        drawTab()
        rule.onNodeWithText("使用情况访问权限").assertExists()
        rule.onNodeWithText("悬浮窗权限").assertExists()
        // Without the permissions the pager isn't drawn, so its 设备 title is absent.
        rule.onNodeWithText("设备").assertDoesNotExist()
    }
}
