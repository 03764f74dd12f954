package com.telnerix.ads

import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.openadsdk.StandIn
import com.telnerix.ads.core.Ads
import com.telnerix.ads.core.event.GlobalEventBus
import com.telnerix.ads.core.reward.RewardEventKeys
import com.telnerix.ads.core.reward.RewardFinishReason
import com.telnerix.ads.core.reward.RewardRequest
import com.telnerix.ads.core.reward.RewardResult
import com.telnerix.ads.gromore.GroMoreAds
import com.telnerix.ads.gromore.reward.GroMoreRewardAdActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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

/** A rewarded video watched to the end unlocks through the event bus; one closed early does not. */
@RunWith(RobolectricTestRunner::class)
class RewardUnlockTest {
    private val results = mutableListOf<RewardResult>()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() {
        assertTrue(GroMoreAds.initialize(ApplicationProvider.getApplicationContext()))
        shadowOf(Looper.getMainLooper()).idle()
        scope.launch { GlobalEventBus.bus(RewardEventKeys.rewardResultEvent).events.collect { results += it } }
    }

    @After
    fun tearDown() = scope.cancel()

    private fun startAd(): Pair<RewardRequest, GroMoreRewardAdActivity> {
        val request = RewardRequest(pageKey = "unlock_float_count_up")
        val intent = Ads.createRewardIntent(ApplicationProvider.getApplicationContext(), request)
        val activity = Robolectric.buildActivity(GroMoreRewardAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return request to activity
    }

    @Test
    fun watchedToTheEndUnlocks() {
        val (request, activity) = startAd()
        assertTrue(results.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandIn.PLAY_MS))
        val r = results.single()
        assertEquals(request.traceId, r.traceId)
        assertTrue(r.unlockAllowed && r.rewarded)
        assertEquals(RewardFinishReason.Completed, r.reason)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closedEarlyDoesNotUnlock() {
        val (_, activity) = startAd()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        content.getChildAt(content.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandIn.PLAY_MS))
        val r = results.single()
        assertFalse(r.unlockAllowed || r.rewarded)
        assertEquals(RewardFinishReason.Closed, r.reason)
    }
}
