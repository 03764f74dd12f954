package com.telnerix.ads

import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.openadsdk.StandIn
import com.telnerix.ads.core.frequency.InterstitialFrequencyController
import com.telnerix.ads.gromore.GroMoreAds
import com.telnerix.ads.gromore.interstitial.GroMoreInterstitialAd
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I3: the interstitial loads and shows, and the frequency cap (3 per 10 minutes) refuses the fourth. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {
    @Test
    fun showsUpToTheCapThenRefuses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GroMoreAds.initialize(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val ad = GroMoreInterstitialAd(InterstitialFrequencyController(activity))
        var shown = 0
        var closed = 0
        var limited = 0
        repeat(4) {
            ad.showIfAllowed(activity, "home", onLimited = { limited++ }, onShown = { shown++ }, onClosed = { closed++ })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandIn.PLAY_MS))
        }
        assertEquals(listOf(3, 3, 1), listOf(shown, closed, limited))
    }
}
