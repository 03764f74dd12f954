/*
 * Checks that data stored before login is sent to a local ApiServer and can be brought back after
 * the database is wiped. setUp starts the server on a free port, points app.api.base at it before
 * initNetConfig runs, and resets the token and userFlow; tearDown stops the server and clears the
 * property. The test logs in by feeding a successful WeChat reply to WXEntryActivity. It then runs
 * UserResetAction with argument 2, after which rows are expected SYNCED, and argument 1 after the
 * tables are cleared, and it polls Room for each outcome.
 */
package com.telnerix.call.ui.user

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.core.initNetConfig
import app.db.DatabaseHolder
import app.profile.SyncUserCoroutine
import app.ui.compose.AccessibilityState
import app.ui.setting.UserResetAction
import com.telnerix.call.data.FocusItem
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.data.TodoTask
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
// Upload and pull through UserResetAction
class CloudSyncTest {
    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        server = ApiServer.start(0)
        // Port 0 lets the server pick any free port. The real port is written into app.api.base
        // before initNetConfig, so requests go to this server.
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        MMKVUtil.init(ApplicationProvider.getApplicationContext())
        initNetConfig(AccessibilityState.requireApp())
        MMKVUtil.token = ""
        // A blank User makes isLogin false at the start, so logIn's wait can only pass after a
        // fresh login.
        userFlow.value = User()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is ten seconds. The main looper is idled between checks so that main-thread
        // callbacks can move the state on.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** WeChat answers with a code; the app logs in and the profile comes into userFlow. */
    private fun logIn(viewModel: UserViewModel, code: String) {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // The listener is bound before onResp so that the reply reaches this view model. An
        // errCode of 0 with a code is the successful answer.
        viewModel.bindListener(activity)
        activity.onResp(SendAuth.Resp().apply { errCode = 0; this.code = code })
        waitFor { viewModel.globalUser.value.isLogin() }
    }

    @Test
    fun localDataIsUploadedAndPulledBackIntoFreshDatabase() = runBlocking {
        val db = DatabaseHolder.getDatabase()
        // A focus record and a task are stored while logged out, so the upload has to pick up data
        // created before login.
        val record = FocusItem(focusTitle = "学习", note = "before login", duration = 25, startTime = 1_000L, endTime = 2_000L)
        val task = TodoTask(title = "read", collectionId = "inbox")
        db.focusRecordDao().insert(record)
        db.todoTaskDao().insertTask(task)
        val viewModel = UserViewModel()
        logIn(viewModel, "wx-code-h2")

        val dialog = mutableStateOf(true)
        // The dialog state must be false right after invoke(), while the upload goes on. The wait
        // below reads syncStatus until the task is SYNCED.
        UserResetAction(viewModel, dialog, 2).invoke()
        assertFalse(dialog.value)
        waitFor { runBlocking { db.todoTaskDao().getTaskById(task.id)?.syncStatus == SyncStatus.SYNCED } }
        // This is checked only after the task is SYNCED; the record is found by its id among all
        // focus items.
        assertEquals(SyncStatus.SYNCED, db.focusRecordDao().getAllFocusItems().first().find { it.id == record.id }?.syncStatus)

        // With every table emptied, the task and the note can only come back from the server.
        db.clearAllTables()
        UserResetAction(viewModel, dialog, 1).invoke()
        waitFor { runBlocking { db.todoTaskDao().getTaskById(task.id) != null } }
        assertEquals("before login", db.focusRecordDao().getAllFocusItems().first().find { it.id == record.id }?.note)
    }

}
