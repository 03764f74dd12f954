package com.telnerix.ads

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.StandIn
import com.telnerix.ads.core.frequency.InterstitialFrequencyController
import com.telnerix.ads.gromore.GroMoreAds
import com.telnerix.ads.gromore.banner.GroMoreBannerAdManager
import com.telnerix.ads.gromore.feed.GroMoreFeedAdManager
import com.telnerix.ads.gromore.interstitial.GroMoreInterstitialAd
import com.telnerix.ads.gromore.splash.GroMoreSplashAdManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash, feed, banner and interstitial managers (the README's example) show on the ad stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdManagersTest {
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GroMoreAds.initialize(activity)
        container = FrameLayout(activity).also { activity.setContentView(it) }
        idle()
    }

    @Test
    fun splashShowsThenLetsTheAppGoOn() {
        var finished = false
        GroMoreSplashAdManager(activity).loadAndShow(container, onFinish = { finished = true })
        idle()
        assertEquals(1, container.childCount)
        assertFalse(finished)
        idle(StandIn.PLAY_MS)
        assertTrue(finished)
    }

    @Test
    fun feedShowsUntilItsCloseButtonIsTapped() {
        var closed = false
        GroMoreFeedAdManager(activity).loadAndShow(container, "home", onClosed = { closed = true })
        idle()
        (container.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertTrue(closed)
        assertEquals(0, container.childCount)
    }

    @Test
    fun bannerShowsInTheContainer() {
        GroMoreBannerAdManager(activity).loadAndShow(container, "home")
        idle()
        assertEquals(1, container.childCount)
    }

    @Test
    fun interstitialShowsUpToTheCapThenRefuses() {
        val ad = GroMoreInterstitialAd(InterstitialFrequencyController(activity))
        var shown = 0
        var closed = 0
        var limited = 0
        // The default rule: at most 3 shows per page in a 10-minute window.
        repeat(4) {
            ad.showIfAllowed(activity, "home", onLimited = { limited++ }, onShown = { shown++ }, onClosed = { closed++ })
            idle(StandIn.PLAY_MS)
        }
        assertEquals(listOf(3, 3, 1), listOf(shown, closed, limited))
    }
}
