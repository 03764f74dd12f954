package com.telnerix.ads.gromore.reward

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.telnerix.ads.core.reward.RewardRequest

/**
 * [TTAdNative.RewardVideoAdListener] for prefetch loads in [GroMoreGameRewardPrefetch].
 * Hands the loaded ad to [onLoaded], or the SDK error code and message to [onError].
 */
class PrefetchRewardListener(
    private val onError: (Int, String?) -> Unit,
    private val req: RewardRequest,
    private val onLoaded: (TTRewardVideoAd) -> Unit,
) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String?) {
        Log.w("GameRewardPrefetch", "[prefetch] fail code=$code msg=$message")
        this.onError.invoke(code, message)
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        if (ad == null) {
            // A null ad goes to onError with code -3, so each load ends in exactly one of onError
            // or onLoaded.
            this.onError.invoke(-3, "ad null")
            return
        }
        Log.d("GameRewardPrefetch", "[prefetch] ok trace=${req.traceId}")
        onLoaded(ad)
    }

    override fun onRewardVideoCached() {}
    /**
     * Cache callbacks are ignored; the ad is handed over only from onRewardVideoAdLoad.
     */
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
}
