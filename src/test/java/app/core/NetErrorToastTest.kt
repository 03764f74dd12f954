/*
 * Checks that a page's failing requests reach the user as a toast when no host resolves. The test
 * sets up the activity, then swaps the shared client in NetConfig for a copy whose DNS lookups
 * always throw, and composes InviteScreen. It then drives the main looper until the toast appears
 * or ten seconds pass. The original client is kept so it can be put back after the test.
 */
package app.core

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import com.telnerix.call.ui.MainActivity
import invite.InviteScreen
import java.net.UnknownHostException
import net.braretro.NetConfig
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Every request: with no network (no host resolves), the invite page's requests fail and the app's error handler says so. */
@RunWith(RobolectricTestRunner::class)
class NetErrorToastTest {
    /**
     * The shared client as it was before the swap, so tearDown can put it back for later tests.
     */
    private lateinit var client: OkHttpClient

    @After
    fun tearDown() {
        NetConfig.httpClient = client
    }

    @Test
    fun noNetworkShowsNetworkUnavailable() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        client = NetConfig.httpClient
        // Every lookup throws UnknownHostException, so each request made through this client fails
        // before any connection is attempted.
        NetConfig.httpClient = client.newBuilder().dns(object : Dns {
            override fun lookup(hostname: String) = throw UnknownHostException(hostname)
        }).build()
        activity.setContent { InviteScreen(NavHostController(activity)) }
        val end = System.currentTimeMillis() + 10_000
        // Idling runs callbacks posted to the main looper, and the short sleep gives background
        // threads time to post their results.
        while (!ShadowToast.showedToast("当前网络不可用") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The latest toast's text is the failure message, so a wrong toast shows up in the report.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("当前网络不可用"))
    }
}
