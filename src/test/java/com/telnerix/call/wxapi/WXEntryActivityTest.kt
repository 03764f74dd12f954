/*
 * Tests the WeChat login reply path: WXEntryActivity receives a SendAuth answer, talks to a local
 * ApiServer, stores a token, and updates the user shown in the Compose settings screen and in
 * UserInfoFragment. answer() hooks WeChatAuth.authListener to capture the result type and data,
 * and it checks that the activity finishes. One test seeds the server with a task and a focus
 * category for a user, logs in as that user, and polls Room until both rows are stored as SYNCED.
 * setUp resets the token and userFlow so every login starts from signed out.
 */
package com.telnerix.call.wxapi

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.store.SettingsStore
import com.telnerix.call.module.setting.UserInfoFragment
import com.telnerix.call.ui.MainActivity
import kotlinx.coroutines.flow.update
import app.response.JsonResponseConverter
import app.wechat.auth.WeChatAuth
import app.db.DatabaseHolder
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.data.SyncStatus
import kotlinx.coroutines.runBlocking
import com.telnerix.call.utils.MMKVUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import net.braretro.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.call
import server.login

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        // The server's real port goes into app.api.base before any request is made; tearDown
        // clears it again.
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        NetConfig.converter = JsonResponseConverter()
        MMKVUtil.init(ApplicationProvider.getApplicationContext())
        MMKVUtil.token = ""
        userFlow.value = User()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
    }

    /**
     * Returns the type and data passed to the listener. The initial -1 to null stays only if the
     * latch times out, which the assert then turns into a failure.
     */
    private fun answer(resp: SendAuth.Resp): Pair<Int, String?> {
        val done = CountDownLatch(1)
        var result: Pair<Int, String?> = -1 to null
        // The listener is set before the activity is built, so the reply's callback reaches it.
        WeChatAuth.authListener = app.compat.ComposableHolder { type, data -> result = type to data; done.countDown() }
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        activity.onResp(resp)
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // The entry activity must be finishing after it handles a reply, whether the reply
        // succeeded or failed.
        assertTrue(activity.isFinishing)
        return result
    }

    @Test
    fun settingsCardLogsInWithWeChatAndShowsTheUser() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // The settings are stored before MainActivity is built, so the activity starts with them.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, pageIndex = 0) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // useUnmergedTree lets the finder match the tab label even when its text is merged into a
        // parent node.
        compose.onNodeWithText("设置", useUnmergedTree = true).performClick()
        // Not logged in, a tap on the card asks WeChat for a login.
        compose.onNodeWithText("点击微信登陆").performClick()
        compose.waitForIdle()
        // WeChat answers with an auth code.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-auth-code" })
        // Waits up to 20 s for any text containing 微信用户, the nickname prefix that the login gives
        // the user.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("微信用户", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(MMKVUtil.token.isNotEmpty())
        assertTrue(entry.isFinishing)
    }


    @Test
    fun loginPullsTheServersTasksAndCategoriesIntoRoomAsSynced() {
        // The server already holds this WeChat user's task and focus category (sent from another device).
        val token = server.login("wx-sync-code")
        server.call("POST", "timetodo/todo/tasks", token, "{\"id\":\"cloud-task\",\"title\":\"云端任务\",\"collectionId\":\"default-collection-2\"}")
        server.call("POST", "timetodo/focus/categories", token, "{\"id\":\"cloud-category\",\"name\":\"云端分类\"}")
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, pageIndex = 0) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("设置", useUnmergedTree = true).performClick()
        compose.onNodeWithText("点击微信登陆").performClick()
        compose.waitForIdle()
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-sync-code" })
        val db = DatabaseHolder.getDatabase()
        // The main looper runs the sync's steps between the database and network calls.
        for (i in 0 until 500) {
            compose.waitForIdle()
            if (runBlocking { db.todoTaskDao().getTaskById("cloud-task") != null && db.focusCategoryDao().getCategoryByName("云端分类") != null }) break
            Thread.sleep(20)
        }
        assertEquals(SyncStatus.SYNCED, runBlocking { db.todoTaskDao().getTaskById("cloud-task") }?.syncStatus)
        assertEquals(SyncStatus.SYNCED, runBlocking { db.focusCategoryDao().getCategoryByName("云端分类") }?.syncStatus)
        // The database outlives the test.
        runBlocking { db.todoTaskDao().deleteTaskById("cloud-task"); db.focusCategoryDao().deleteCategory(db.focusCategoryDao().getCategoryByName("云端分类")!!) }
    }

    @Test
    fun deniedLoginStoresNoToken() {
        // Error code -4 with an errStr must give the listener type 0 and leave the stored token
        // empty.
        val (type, _) = answer(SendAuth.Resp().apply { errCode = -4; errStr = "denied" })
        assertEquals(0, type)
        assertEquals("", MMKVUtil.token)
    }

    @Test
    fun loginAlsoSignsInTheOlderVersion() {
        // On a successful login the listener receives type 1.
        assertEquals(1, answer(SendAuth.Resp().apply { errCode = 0; code = "wx-old-version" }).first)

        // 我的 of the older version
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = UserInfoFragment()
        // commitNow attaches the fragment synchronously, so its binding exists for the check
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The first argument is the actual nickname text, so a failed prefix check shows what was
        // displayed.
        assertTrue(page.binding!!.nicknameText.text.toString(), page.binding!!.nicknameText.text.startsWith("昵称:微信用户"))
    }
}
