package app.profile

import app.response.JsonResponseConverter
import kotlinx.coroutines.runBlocking
import net.braretro.NetConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class WeixinLoginTest {
    @Test
    fun weixinCodeIsExchangedForToken() {
        val server = ApiServer.start(0)
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        NetConfig.converter = JsonResponseConverter()
        try {
            val token = runBlocking { WeixinLogin { json(mapOf("code" to "wx-auth-code")) }.login(this) }
            assertTrue(token.token.isNotBlank())
        } finally {
            server.stop()
            System.clearProperty("app.api.base")
        }
    }
}
