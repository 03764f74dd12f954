/*
 * Drives the INVITE route of the navigation graph inside MainActivity against a local ApiServer.
 * logIn signs a user in straight through the network helpers, keeps that user's token in MMKV, and
 * returns the user's invite code. openInvite replaces the activity's content with Nav and
 * navigates to INVITE. The main test logs in an inviter and then an invitee, and submits the
 * inviter's code twice, expecting a success toast and then a refusal toast. It then compares the
 * view model's QR url with the profile's and opens and closes the QR dialog.
 */
package invite

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.core.initNetConfig
import app.core2.LocalNavController
import app.profile.FetchUserProfile
import app.profile.WeixinLogin
import app.profile.refreshUser
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import app.ui.compose.Nav
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.invite.InviteViewModel
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.ApiServer

/** The invite route sends the inviter's code to the server and shows the invite link as a QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class InviteScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Started with the test instance on a free port, and stopped in tearDown.
     */
    private val server = ApiServer.start(0)

    private fun logIn(code: String): String {
        // The token is stored before refreshUser and FetchUserProfile run, so both act for this
        // user. A later logIn call replaces the token.
        MMKVUtil.token = runBlocking { WeixinLogin { json(mapOf("code" to code)) }.login(this) }.token
        runBlocking { refreshUser(this) }
        // !! fails the test if the profile has no invite code.
        return runBlocking { FetchUserProfile(this)() }.inviteCode!!
    }

    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        MMKVUtil.init(AccessibilityState.requireApp())
        // initNetConfig runs only after app.api.base and MMKV are set up.
        initNetConfig(AccessibilityState.requireApp())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
    }

    private fun awaitToast(text: String) {
        val end = System.currentTimeMillis() + 10_000
        // Polls ShadowToast for up to ten seconds, idling the main looper so the toast can appear.
        // On failure, the message also names the latest toast that was shown.
        while (!ShadowToast.showedToast(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(text + " / " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text))
    }

    private fun openInvite(): NavHostController {
        // Only agreePrivacy is changed, and MainActivity is built afterwards so it sees the
        // change.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        // setContent swaps the activity's UI for the bare Nav graph. The controller is provided
        // through LocalNavController so that screens reading it get this same instance.
        activity.setContent {
            nav = rememberNavController()
            CompositionLocalProvider(LocalNavController provides nav) { Nav(nav) }
        }
        // runOnIdle waits for composition to settle, by which point nav has been assigned.
        rule.runOnIdle { nav.navigate("INVITE") }
        return nav
    }

    @Test
    fun inviteRouteTakesTheInvitersCodeOnceAndShowsTheQrCode() {
        val inviterCode = logIn("wx-code-inviter")
        // The invitee logs in last, so its token is the one in use when the inviter's code is
        // submitted.
        logIn("wx-code-invitee")
        val nav = openInvite()
        // performScrollTo brings the field into view before the text is typed.
        rule.onNodeWithText("请输入邀请码").performScrollTo().performTextInput(inviterCode)
        rule.onNodeWithText("提交").performClick()
        awaitToast("提交成功")
        // A second submission of the same code must be refused with a different toast.
        rule.onNodeWithText("请输入邀请码").performTextInput(inviterCode)
        rule.onNodeWithText("提交").performClick()
        awaitToast("已经填写过邀请码")
        // The top bar's QR button opens the dialog that draws the server's invite link as a QR code.
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[InviteViewModel::class.java]
        rule.waitUntil(20_000) { viewModel.uiState.value.qrCodeUrl.isNotEmpty() }
        assertEquals(runBlocking { FetchUserProfile(this)() }.qrCodeUrl, viewModel.uiState.value.qrCodeUrl)
        rule.onAllNodesWithContentDescription("邀请二维码")[0].performClick()
        rule.onNodeWithText("邀请码二维码").assertExists()
        // Once the dialog is open, two nodes carry this description: the top bar button and the QR
        // image in the dialog.
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("邀请二维码").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("关闭").performClick()
    }

    @Test
    fun qrButtonBeforeTheLinkIsLoadedShowsTheDialog() {
        // No user is signed in here, so the QR button is tapped before any invite link is loaded,
        // and the dialog must still open.
        MMKVUtil.token = ""
        openInvite()
        rule.onAllNodesWithContentDescription("邀请二维码")[0].performClick()
        rule.onNodeWithText("邀请码二维码").assertExists()
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("邀请二维码").fetchSemanticsNodes().size == 2 }
    }
}
