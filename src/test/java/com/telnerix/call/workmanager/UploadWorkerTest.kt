/*
 * Runs UploadWorker.doWork directly, without WorkManager, against a local ApiServer. Two unsent
 * focus records are stored, and a first run while signed out must leave the unsent count
 * unchanged. A WeChat reply then signs the user in, and a second run must leave no unsent records.
 * The server starts when the test instance is built; the app context, base URL, converter,
 * interceptor and MMKV are set inside the test before any worker runs.
 */
package com.telnerix.call.workmanager

import android.os.Looper
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.compat.ComposableHolder
import app.core.AppRequestHelper
import app.response.JsonResponseConverter
import app.wechat.auth.WeChatAuth
import com.telnerix.call.APP
import com.telnerix.call.db.FocusTimeHelper
import com.telnerix.call.db.appDb
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.braretro.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import splitties.init.injectAsAppCtx
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** After a WeChat login the worker sends the unsent focus records and marks them once the server says 200. */
@RunWith(RobolectricTestRunner::class)
class UploadWorkerTest {
    /**
     * Built with the test instance on a free port, and stopped in tearDown.
     */
    private val server = ApiServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
    }

    /**
     * This one thread serves as both the background executor and the task executor in
     * WorkerParameters.
     */
    private val executor = Executors.newSingleThreadExecutor()

    // What WorkManager hands a worker it starts; doWork uses none of the updaters.
    private fun worker() = UploadWorker(RuntimeEnvironment.getApplication(), WorkerParameters(UUID.randomUUID(), Data.EMPTY,
        emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
        object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }))

    @Test
    fun unsentRecordsAreUploadedAndMarked() {
        val app = RuntimeEnvironment.getApplication()
        // The application is handed to APP and splitties before the database, MMKV or network
        // layer is used.
        APP.defaultApp = app
        app.injectAsAppCtx()
        // The base URL must point at the server before any worker run sends a request.
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        NetConfig.converter = JsonResponseConverter()
        NetConfig.requestInterceptor = AppRequestHelper(7) // as the app's net config sets it: token and common headers
        MMKVUtil.init(app)
        // Two records with a 25-minute limit are stored, and both are left unsent.
        repeat(2) { FocusTimeHelper.insert(FocusTimeBean().apply { limitTimeMinute = 25 }) }

        // The count is read rather than assumed to be 2, since the database may already hold
        // unsent rows.
        val unsent = appDb.focusTimeDao.queryByIsUpload().size
        runBlocking { worker().doWork() }
        assertEquals(unsent, appDb.focusTimeDao.queryByIsUpload().size) // nobody signed in: nothing sent

        // WeChat login: WeChat answers with an auth code
        val signedIn = CountDownLatch(1)
        // The listener counts down on any answer, so the await below shows only that the login
        // finished.
        WeChatAuth.authListener = ComposableHolder { _, _ -> signedIn.countDown() }
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get().onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })
        assertTrue(signedIn.await(10, TimeUnit.SECONDS))
        // The second run happens after sign-in. Marking may complete on the main looper, so the
        // loop idles it for up to ten seconds until nothing is left unsent.
        runBlocking { worker().doWork() }
        val until = System.currentTimeMillis() + 10_000
        while (appDb.focusTimeDao.queryByIsUpload().isNotEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(0, appDb.focusTimeDao.queryByIsUpload().size)
    }
}
