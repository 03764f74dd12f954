package com.telnerix.call.wxapi

import androidx.test.core.app.ApplicationProvider
import app.response.JsonResponseConverter
import app.wechat.auth.WeChatAuth
import com.telnerix.call.utils.MMKVUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import net.braretro.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        NetConfig.converter = JsonResponseConverter()
        MMKVUtil.init(ApplicationProvider.getApplicationContext())
        MMKVUtil.token = ""
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
    }

    private fun answer(resp: SendAuth.Resp): Pair<Int, String?> {
        val done = CountDownLatch(1)
        var result: Pair<Int, String?> = -1 to null
        WeChatAuth.authListener = app.compat.ComposableHolder { type, data -> result = type to data; done.countDown() }
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        activity.onResp(resp)
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertTrue(activity.isFinishing)
        return result
    }

    @Test
    fun authCodeIsExchangedForStoredToken() {
        val (type, token) = answer(SendAuth.Resp().apply { errCode = 0; code = "wx-auth-code" })
        assertEquals(1, type)
        assertEquals(token, MMKVUtil.token)
        assertTrue(MMKVUtil.token.isNotEmpty())
    }

    @Test
    fun deniedLoginStoresNoToken() {
        val (type, _) = answer(SendAuth.Resp().apply { errCode = -4; errStr = "denied" })
        assertEquals(0, type)
        assertEquals("", MMKVUtil.token)
    }
}
