/*
 * Loads and shows GroMore full-screen video ads as interstitials, either on demand or from a
 * single-slot cache filled ahead of time. preload fetches one ad for a pageKey and holds it in
 * cachedAd and cachedPageKey. tryShowCached takes that ad out of the cache before any check, so a
 * cached ad is shown or destroyed at most once. showIfAllowed ignores the cache: it checks the
 * frequency limit first, then loads and shows in one pass. Both show paths record a display with
 * the frequency controller only when the SDK reports onAdShow, and destroy the ad's mediation
 * manager on close.
 */
package com.telnerix.ads.gromore.interstitial

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.telnerix.ads.core.Ads
import com.telnerix.ads.core.config.AdType
import com.telnerix.ads.core.frequency.InterstitialFrequencyController

/**
 * Holds at most one preloaded ad at a time. The frequency controller is asked before a show and
 * told after a display, so limits count actual shows rather than loads.
 */
class GroMoreInterstitialAd(
    private val frequencyController: InterstitialFrequencyController
) {

    private companion object {
        const val TAG = "GroMoreAds"
    }

    /**
     * Logs the network and eCPM the mediation layer reports for the ad. runCatching keeps a
     * failure while reading this info from interrupting the load or show path that calls it.
     */
    private fun captureEcpm(ad: TTFullScreenVideoAd, codeId: String) {
        runCatching {
            val showEcpm: MediationAdEcpmInfo? = ad.mediationManager?.showEcpm
            Log.i(
                TAG,
                "[interstitial] ecpm codeId=$codeId " +
                    "sdk=${showEcpm?.sdkName} ecpm=${showEcpm?.ecpm} biddingType=${showEcpm?.reqBiddingType}"
            )
        }
    }

    /**
     * cachedAd and cachedPageKey are set together on a successful preload and cleared together, so
     * a non-null cachedAd always belongs to cachedPageKey.
     */
    private var cachedAd: TTFullScreenVideoAd? = null
    private var cachedPageKey: String? = null

    /**
     * Destroy errors are swallowed, so both fields are still cleared.
     */
    private fun dropCache() {
        runCatching { cachedAd?.mediationManager?.destroy() }
        cachedAd = null
        cachedPageKey = null
    }

    /**
     * Results come only through the callbacks. onLoaded fires on a cache hit or a successful load.
     * onError gets -2 when the SDK is not ready or returns a null ad, -1 when no placement id is
     * configured, or the SDK's own code when the load fails.
     */
    fun preload(
        activity: Activity,
        pageKey: String,
        onLoaded: () -> Unit = {},
        onError: (Int, String?) -> Unit = { _, _ -> }
    ) {
        if (!TTAdSdk.isSdkReady()) {
            onError(-2, "TTAdSdk not ready")
            return
        }
        // 已有同 pageKey 的缓存广告 → 直接复用，不重复请求
        if (cachedAd != null && cachedPageKey == pageKey) {
            onLoaded()
            return
        }
        // An ad cached for another pageKey is destroyed before the placement lookup. So preloading
        // page B discards page A's ad even when B has no codeId.
        dropCache()
        val codeId = Ads.placementId(AdType.Interstitial, pageKey)
        if (codeId.isNullOrBlank()) {
            Log.w(TAG, "[interstitial] preload missing codeId pageKey=$pageKey")
            onError(-1, "missing interstitial codeId")
            return
        }
        Log.i(TAG, "[interstitial] preload codeId=$codeId pageKey=$pageKey")
        // Same slot settings as showIfAllowed, so a cached ad is requested the same way as one
        // loaded on demand.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(1) // vertical
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    Log.w(TAG, "[interstitial] preload fail codeId=$codeId code=$code msg=$message")
                    onError.invoke(code, message)
                }

                // The cache is filled only here, after a non-null ad arrives. Until then cachedAd
                // stays null, and tryShowCached for this pageKey returns false.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    if (ad == null) {
                        Log.w(TAG, "[interstitial] preload success but ad is null codeId=$codeId")
                        onError.invoke(-2, "ad is null")
                        return
                    }
                    Log.i(TAG, "[interstitial] preload success codeId=$codeId")
                    captureEcpm(ad, codeId)
                    cachedPageKey = pageKey
                    cachedAd = ad
                    onLoaded()
                }

                // The media-cached callbacks only log. The cache entry is already set in
                // onFullScreenVideoAdLoad.
                override fun onFullScreenVideoCached() {
                    Log.i(TAG, "[interstitial] preload cached codeId=$codeId")
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    Log.i(TAG, "[interstitial] preload cached(with ad) codeId=$codeId")
                }
            }
        )
    }

    /**
     * Returns false when nothing is cached for this pageKey, so the caller can fall back to
     * showIfAllowed. Returns true whenever the cached ad was consumed: shown, limited, or failed.
     * Example: the cache holds an ad for home; a call with detail returns false and leaves the
     * home ad in place.
     */
    fun tryShowCached(
        activity: Activity,
        pageKey: String,
        onLimited: () -> Unit = {},
        onShown: () -> Unit = {},
        onClosed: () -> Unit = {},
        onError: (Int, String?) -> Unit = { _, _ -> }
    ): Boolean {
        val ad = cachedAd
        if (ad == null || cachedPageKey != pageKey) return false
        // The cache is cleared before the checks, so each branch below must either destroy ad or
        // hand it to the interaction listener.
        cachedAd = null
        cachedPageKey = null

        if (!TTAdSdk.isSdkReady()) {
            runCatching { ad.mediationManager?.destroy() }
            onError(-2, "TTAdSdk not ready")
            return true
        }
        // A null frequency config means no limit: the ad is shown and no display is recorded.
        val config = Ads.config()?.interstitialFrequency
        if (config != null && !frequencyController.canShowInterstitial(config, pageKey)) {
            Log.i(TAG, "interstitial limited page=$pageKey (cached)")
            runCatching { ad.mediationManager?.destroy() }
            onLimited()
            return true
        }

        // The id is looked up again only for logging. The unknown fallback keeps logging working
        // if the placement is gone after preload.
        val codeId = Ads.placementId(AdType.Interstitial, pageKey) ?: "unknown"
        captureEcpm(ad, codeId)
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                Log.i(TAG, "[interstitial] show cached codeId=$codeId")
                // The display is recorded on the SDK's show event, not before the show call, so a
                // throwing showFullScreenVideoAd does not count against the limit.
                config?.let { frequencyController.recordInterstitialShown(it, pageKey) }
                onShown()
            }
            override fun onAdVideoBarClick() {
                Log.i(TAG, "[interstitial] click cached codeId=$codeId")
            }
            override fun onAdClose() {
                Log.i(TAG, "[interstitial] close cached codeId=$codeId")
                // On the shown path, this close handler is where the consumed ad gets destroyed.
                runCatching { ad.mediationManager?.destroy() }
                onClosed()
            }
            override fun onVideoComplete() {
                Log.i(TAG, "[interstitial] video complete cached codeId=$codeId")
            }
            override fun onSkippedVideo() {
                Log.i(TAG, "[interstitial] skipped cached codeId=$codeId")
            }
        })
        // A throw from showFullScreenVideoAd is reported to onError as -3.
        runCatching { ad.showFullScreenVideoAd(activity) }
            .onFailure { t ->
                Log.w(TAG, "[interstitial] showFullScreenVideoAd failed cached codeId=$codeId", t)
                onError(-3, t.message)
            }
        return true
    }

    /**
     * Loads a fresh ad and shows it as soon as it arrives, leaving any cached ad untouched. The
     * checks run in order: SDK ready, frequency limit, placement id. So a limited page never
     * issues a load request.
     */
    fun showIfAllowed(
        activity: Activity,
        pageKey: String,
        onLimited: () -> Unit = {},
        onShown: () -> Unit = {},
        onClosed: () -> Unit = {},
        onError: (Int, String?) -> Unit = { _, _ -> }
    ) {
        if (!TTAdSdk.isSdkReady()) {
            onError(-2, "TTAdSdk not ready")
            return
        }
        val config = Ads.config()?.interstitialFrequency
        if (config != null && !frequencyController.canShowInterstitial(config, pageKey)) {
            Log.i(TAG, "interstitial limited page=$pageKey")
            onLimited()
            return
        }

        // A blank id counts as missing too, giving onError -1.
        val codeId = Ads.placementId(AdType.Interstitial, pageKey)
        if (codeId.isNullOrBlank()) {
            Log.w(TAG, "[interstitial] missing codeId pageKey=$pageKey")
            onError(-1, "missing interstitial codeId")
            return
        }
        Log.i(TAG, "[interstitial] loading codeId=$codeId pageKey=$pageKey")
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(1) // vertical
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    Log.w(TAG, "[interstitial] load fail codeId=$codeId code=$code msg=$message")
                    onError.invoke(code, message)
                }

                // Unlike preload, the ad is shown straight from the load callback, using the
                // activity passed to this call.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    if (ad == null) {
                        Log.w(TAG, "[interstitial] load success but ad is null codeId=$codeId")
                        onError.invoke(-2, "ad is null")
                        return
                    }
                    Log.i(TAG, "[interstitial] load success codeId=$codeId")
                    captureEcpm(ad, codeId)
                    ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            Log.i(TAG, "[interstitial] show codeId=$codeId")
                            // config was read before the load started. If it is null, nothing is
                            // recorded.
                            config?.let { frequencyController.recordInterstitialShown(it, pageKey) }
                            onShown()
                        }

                        override fun onAdVideoBarClick() {
                            Log.i(TAG, "[interstitial] click codeId=$codeId")
                        }

                        override fun onAdClose() {
                            Log.i(TAG, "[interstitial] close codeId=$codeId")
                            // This ad is never stored in cachedAd, so the close event is where it
                            // gets destroyed.
                            runCatching { ad.mediationManager?.destroy() }
                            onClosed()
                        }

                        override fun onVideoComplete() {
                            Log.i(TAG, "[interstitial] video complete codeId=$codeId")
                        }

                        override fun onSkippedVideo() {
                            Log.i(TAG, "[interstitial] skipped codeId=$codeId")
                        }
                    })
                    runCatching {
                        ad.showFullScreenVideoAd(activity)
                    }.onFailure { t ->
                        Log.w(TAG, "[interstitial] showFullScreenVideoAd failed codeId=$codeId", t)
                        onError.invoke(-3, t.message)
                    }
                }

                // These cache notifications only log; the show already happens in
                // onFullScreenVideoAdLoad.
                override fun onFullScreenVideoCached() {
                    Log.i(TAG, "[interstitial] cached codeId=$codeId")
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    Log.i(TAG, "[interstitial] cached(with ad) codeId=$codeId")
                }
            }
        )
    }
}
