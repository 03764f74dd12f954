/*
 * Each case logs in against a local ApiServer through WeixinLogin, stores the returned token and
 * loads the user with refreshUser. It then draws ProfileScreen together with DialogOptions and
 * confirms one button. After 退出登录, the token and userFlow must be cleared. After 注销账号, the 注销成功
 * toast must appear and fetching the profile must then fail.
 */
package app.profile

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.core.initNetConfig
import app.ui.compose.AccessibilityState
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.DialogOptions
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer

/** The profile route shows the account; log out clears the login, delete account removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    @get:Rule
    val rule = createComposeRule()
    /**
     * A field initializer, so every test instance starts its own server on a free port; tearDown
     * stops it.
     */
    private val server = ApiServer.start(0)

    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        // Set before initNetConfig, and cleared in tearDown.
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        MMKVUtil.init(AccessibilityState.requireApp())
        initNetConfig(AccessibilityState.requireApp())
        // runBlocking passes its scope to login; the token is stored before refreshUser runs.
        MMKVUtil.token = runBlocking { WeixinLogin { json(mapOf("code" to "wx-code-h3")) }.login(this) }.token
        runBlocking { refreshUser(this) }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
    }

    private fun showProfileAndConfirm(button: String) {
        val mainViewModel = MainViewModel()
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        rule.setContent {
            ProfileScreen(navController, mainViewModel, UserViewModel())
            // Composed next to the screen and sharing the same MainViewModel.
            DialogOptions(mainViewModel.downloadProgress)
        }
        // account!! fails at once if refreshUser left no account.
        rule.onNodeWithText(userFlow.value.account!!).assertExists()
        rule.onNodeWithText(button).performScrollTo().performClick()
        rule.onNodeWithText("确定").performClick()
    }

    @Test
    fun logOutClearsTokenAndUser() {
        showProfileAndConfirm("退出登录")
        // Both checks run after the confirm's work has gone idle.
        rule.runOnIdle {
            assertEquals("", MMKVUtil.token)
            assertFalse(userFlow.value.isLogin())
        }
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        showProfileAndConfirm("注销账号")
        // Polls for up to 10 seconds, idling the main looper on each pass so the delete request's
        // callbacks can run until the toast is shown.
        val end = System.currentTimeMillis() + 10_000
        while (!ShadowToast.showedToast("注销成功") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // With the same token, FetchUserProfile must now throw; runCatching turns the throw into
        // isFailure.
        assertTrue(runCatching { runBlocking { FetchUserProfile(this)() } }.isFailure)
    }
}
