package com.telnerix.call.ui.member

import android.os.Looper
import app.response.JsonResponseConverter
import net.braretro.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class MembershipViewModelTest {
    @Test
    fun plansComeFromTheServer() {
        val server = ApiServer.start(0)
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        NetConfig.converter = JsonResponseConverter()
        try {
            val viewModel = MembershipViewModel()
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.plans.value.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(listOf("month", "year", "forever"), viewModel.plans.value.map { it.id })
            assertEquals(true, viewModel.plans.value.last().duration.is_permanent)
        } finally {
            server.stop()
            System.clearProperty("app.api.base")
        }
    }
}
