/*
 * Runs one rewarded video ad for a decoded RewardRequest and reports exactly one RewardResult.
 * onCreate checks the SDK and reads the request and code id, then loadAndShow either reuses an ad
 * taken from GroMoreGameRewardPrefetch for the request's trace id or loads a new one, and show
 * attaches the interaction listener before displaying it. Load errors, show failures, skips,
 * closes and reward callbacks all end in finishWith, which the finished flag lets run once, so the
 * first outcome wins and later callbacks do nothing. Ecpm, network name, bidding type, transaction
 * id and reward amount are collected into fields by callbacks and copied into the result.
 */
package com.telnerix.ads.gromore.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.telnerix.ads.core.event.GlobalEventBus
import com.telnerix.ads.core.reward.RewardEventKeys
import com.telnerix.ads.core.reward.RewardFinishReason
import com.telnerix.ads.core.reward.RewardIntentCodec
import com.telnerix.ads.core.reward.RewardPurpose
import com.telnerix.ads.core.reward.RewardRequest
import com.telnerix.ads.core.reward.RewardResult

class GroMoreGameRewardAdActivity : Activity() {
    private var request: RewardRequest? = null
    private var codeId: String? = null
    private var rewardAd: TTRewardVideoAd? = null
    /**
     * Set only by finishWith; every later finish attempt returns early, so several SDK callbacks
     * cannot send a second result.
     */
    private var finished = false

    private var videoCompleted = false
    private var rewardArrived = false

    /**
     * Updated only by onRewardVerify with a positive amount; finishWith passes it on only for a
     * rewarded result, otherwise the amount is null.
     */
    private var lastRewardAmount: Int? = null

    private var ecpm: String? = null
    private var sdkName: String? = null
    private var reqBiddingType: String? = null
    private var transId: String? = null

    private companion object {
        const val TAG = "GroMoreGameReward"
        const val NO_REWARD_TIP = "木有奖励~"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No ad can be loaded without a ready SDK, so this ends with LoadFailed before the intent
        // is even decoded.
        if (!TTAdSdk.isSdkReady()) {
            finishAdGateFailure(RewardFinishReason.LoadFailed)
            return
        }

        // With no request, finishWith falls back to the GrantCoins branch and reports an empty
        // trace id.
        val r = RewardIntentCodec.decodeRequest(intent) ?: run {
            finishWith(RewardFinishReason.InternalError, rewarded = false)
            return
        }
        request = r
        codeId = intent.getStringExtra("ads.codeId")
        loadAndShow()
    }

    override fun onDestroy() {
        // Wrapped so that a failing destroy still lets super.onDestroy run.
        runCatching { rewardAd?.mediationManager?.destroy() }
        rewardAd = null
        super.onDestroy()
    }

    // ---- load & show ----

    private fun loadAndShow() {
        val r = request ?: return
        val code = codeId
        // A null or blank code id cannot build an AdSlot, so this reports LoadFailed.
        if (code.isNullOrBlank()) {
            finishAdGateFailure(RewardFinishReason.LoadFailed)
            return
        }

        // An ad prefetched under this request's trace id is shown directly, skipping the network
        // load.
        val prefetched = GroMoreGameRewardPrefetch.take(r.traceId)
        if (prefetched != null) {
            rewardAd = prefetched
            show()
            return
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(code)
            .setOrientation(1)
            .apply {
                // Custom data goes to mediation under "gromoreExtra" only when it is non-blank.
                if (!r.customData.isNullOrBlank()) {
                    setMediationAdSlot(MediationAdSlot.Builder().setExtraObject("gromoreExtra", r.customData).build())
                }
            }
            .build()

        val tt = TTAdSdk.getAdManager().createAdNative(this)
        tt.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.w(TAG, "[game-reward] load fail code=$code msg=$message")
                finishAdGateFailure(RewardFinishReason.LoadFailed)
            }

            // A null ad still reaches show, which then finishes with ShowFailed because rewardAd
            // is null.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                rewardAd = ad
                show()
            }

            override fun onRewardVideoCached() {}
            // A cached ad only replaces rewardAd; it is not shown a second time.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                rewardAd = ad
            }
        })
    }

    private fun show() {
        val ad = rewardAd ?: run {
            finishAdGateFailure(RewardFinishReason.ShowFailed)
            return
        }
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            // Ecpm is read at show time and again when the reward arrives, so the result carries
            // the latest values.
            override fun onAdShow() {
                videoCompleted = false
                rewardArrived = false
                captureEcpm(ad)
            }

            override fun onAdVideoBarClick() {}

            override fun onAdClose() {
                // A close before any result is sent, even after the video completes, reports
                // Closed with no reward.
                if (finished) return
                failWithToast(RewardFinishReason.Closed, NO_REWARD_TIP)
            }

            override fun onVideoComplete() {
                videoCompleted = true
            }

            override fun onVideoError() {
                failWithToast(RewardFinishReason.ShowFailed, NO_REWARD_TIP)
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?,
            ) {
                if (rewardAmount > 0) lastRewardAmount = rewardAmount
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // transId and ecpm are stored before finishWith so they are included in the
                // result; an invalid reward still reports Completed, but unrewarded and with the
                // toast.
                transId = extraInfo?.getString("transId")
                rewardArrived = true
                captureEcpm(ad)
                if (isRewardValid) {
                    finishWith(RewardFinishReason.Completed, rewarded = true)
                } else {
                    failWithToast(RewardFinishReason.Completed, NO_REWARD_TIP)
                }
            }

            override fun onSkippedVideo() {
                failWithToast(RewardFinishReason.Skipped, NO_REWARD_TIP)
            }
        })

        // An exception thrown while showing becomes a ShowFailed result instead of a crash.
        runCatching { ad.showRewardVideoAd(this) }
            .onFailure { t ->
                Log.w(TAG, "[game-reward] show failed", t)
                finishAdGateFailure(RewardFinishReason.ShowFailed)
            }
    }

    // ---- result / finish ----

    private fun failWithToast(reason: RewardFinishReason, msg: String) {
        // The toast appears only while no result has been sent; after that, finishWith returns
        // without doing anything.
        if (!finished) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finishWith(reason, rewarded = false)
    }

    private fun finishAdGateFailure(reason: RewardFinishReason) {
        finishWith(reason, rewarded = false)
    }

    private fun finishWith(reason: RewardFinishReason, rewarded: Boolean) {
        if (finished) return
        finished = true
        val r = request
        // For example, onRewardVerify with 10 followed by a valid onRewardArrived gives amount 10,
        // while a skip gives null even if 10 was stored.
        val amount = if (rewarded) lastRewardAmount else null

        when (r?.purpose ?: RewardPurpose.GrantCoins) {
            RewardPurpose.GrantCoins, RewardPurpose.UnlockFeature -> {
                val result = RewardResult(
                    rewarded,
                    rewarded,
                    reason,
                    r?.traceId.orEmpty(),
                    amount,
                    sdkName,
                    ecpm,
                    reqBiddingType,
                    transId,
                )
                // The same result is emitted on the shared event bus and encoded into the activity
                // result intent before the activity closes.
                GlobalEventBus.bus(RewardEventKeys.rewardResultEvent).tryEmit(result)
                setResult(Activity.RESULT_OK, Intent().also { RewardIntentCodec.encodeResult(it, result) })
                finish()
            }
        }
    }

    private fun captureEcpm(ad: TTRewardVideoAd) {
        // An exception leaves any fields not yet assigned at their earlier values.
        runCatching {
            val mm = ad.mediationManager
            val ecpmInfo = mm?.showEcpm
            ecpm = ecpmInfo?.ecpm
            sdkName = ecpmInfo?.sdkName
            reqBiddingType = ecpmInfo?.reqBiddingType?.toString()
        }
    }
}
