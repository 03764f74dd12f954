package cache

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.core2.LocalNavController
import app.response.JsonResponseConverter
import com.telnerix.call.ui.member.MembershipViewModel
import net.braretro.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer

/** The membership screen lists the server's plans, the first selected, and a tap selects another. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class MembershipScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val server = ApiServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun plansFromTheServerAndTheTappedOneIsSelected() {
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        NetConfig.converter = JsonResponseConverter()
        val viewModel = MembershipViewModel()
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        rule.setContent { CompositionLocalProvider(LocalNavController provides navController) { MembershipScreen(null, viewModel) } }

        rule.waitUntilAtLeastOneExists(hasText("月度会员"), 10_000)
        assertEquals("month", viewModel.selectedPlan.value?.id)
        rule.onNodeWithText("年度会员").performClick()
        rule.runOnIdle { assertEquals("year", viewModel.selectedPlan.value?.id) }
    }
}
