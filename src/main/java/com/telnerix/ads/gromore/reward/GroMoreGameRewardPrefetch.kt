/*
 * Built on TTAdSdk: prefetch creates a slot for the code id and starts a callback-based load that
 * files the ad under the request's traceId.
 */
package com.telnerix.ads.gromore.reward

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.telnerix.ads.core.reward.RewardRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * 游戏激励预加载（进程内）：按 traceId 缓存已加载的激励广告，[GroMoreGameRewardAdActivity] 取出后直接展示。
 */
object GroMoreGameRewardPrefetch {
    private val ads = ConcurrentHashMap<String, TTRewardVideoAd>()

    fun prefetch(context: Context, codeId: String, req: RewardRequest, onError: (Int, String?) -> Unit = { _, _ -> }) {
        val adSlot = AdSlot.Builder().setCodeId(codeId).setOrientation(1).build()
        // The ad is stored only when the listener calls the store lambda. Errors go to onError,
        // which ignores them by default. A later load for the same traceId replaces the stored ad.
        TTAdSdk.getAdManager().createAdNative(context)
            .loadRewardVideoAd(adSlot, PrefetchRewardListener(onError, req) { ads[req.traceId] = it })
    }

    /** 取出即移除，同一广告只展示一次。 */
    fun take(traceId: String): TTRewardVideoAd? = ads.remove(traceId)
}
