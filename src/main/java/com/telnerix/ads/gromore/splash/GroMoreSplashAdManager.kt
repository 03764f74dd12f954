/*
 * Loads and shows a GroMore/Pangle splash ad in a FrameLayout supplied by the caller, or preloads
 * one into GroMoreSplashAdCache for later. loadAndShow looks up the code id for the page key and
 * takes a matching fresh cached ad if there is one. Otherwise it loads an ad through TTAdNative.
 * Either way, the ad goes to show, which wires the click and close callbacks and attaches the ad
 * view. The ad on display is kept in splashAd. It is destroyed before every new display and also
 * by destroy.
 */
package com.telnerix.ads.gromore.splash

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.telnerix.ads.core.Ads
import com.telnerix.ads.core.config.AdType

/**
 * GroMore/Pangle 开屏广告（OpenAdSdk）：
 * - 没填 splash codeId 时回调 onError 后直接 onFinish 放行
 * - 使用 AdSlot + createAdNative + loadSplashAd 拉取并展示
 */
class GroMoreSplashAdManager(
    private val activity: Activity,
) {
    private companion object {
        const val TAG = "GroMoreAds"
    }

    /**
     * Holds the ad this manager is showing. It is set only in show and released (mediation
     * destroy, then null) before each new display and in destroy.
     */
    private var splashAd: CSJSplashAd? = null

    /** 展示开屏广告；未配置 splash codeId 时直接放行。 */
    fun loadAndShow(
        container: FrameLayout,
        pageKey: String = "default",
        timeoutMs: Int = 3500,
        cacheMaxAgeMs: Long = 5 * 60_000L,
        onClick: () -> Unit = {},
        onFinish: () -> Unit,
        onError: (Int, String?) -> Unit = { _, _ -> },
    ) {
        // Early exits report an error and still call onFinish, so a caller that waits on onFinish
        // does not stay stuck on the splash screen.
        if (!TTAdSdk.isSdkReady()) {
            onError(-2, "TTAdSdk not ready")
            onFinish()
            return
        }

        // A null or blank placement for this pageKey counts as unconfigured and is reported as
        // code -1.
        val codeId: String? = Ads.placementId(AdType.Splash, pageKey = pageKey)
        if (codeId.isNullOrBlank()) {
            Log.w(TAG, "[splash] missing codeId pageKey=$pageKey")
            onError(-1, "missing splash codeId")
            onFinish()
            return
        }

        // This hits only for the same codeId stored no more than cacheMaxAgeMs ago. A hit removes
        // the ad from the cache, so it is shown only once.
        val cached: CSJSplashAd? = GroMoreSplashAdCache.takeIfValid(codeId, cacheMaxAgeMs)
        if (cached != null) {
            Log.i(TAG, "[splash] use cached ad codeId=$codeId maxAgeMs=$cacheMaxAgeMs")
            container.removeAllViews()
            // The cached path skips loading but still releases any ad this manager showed before.
            runCatching { splashAd?.mediationManager?.destroy() }
            splashAd = null
            show(container, codeId, cached, onClick, onFinish)
            captureEcpm(cached, codeId)
            return
        }

        Log.i(TAG, "[splash] loading codeId=$codeId pageKey=$pageKey timeoutMs=$timeoutMs")

        // 重置旧展示载体
        container.removeAllViews()
        runCatching { splashAd?.mediationManager?.destroy() }
        splashAd = null

        // The requested image size is the full screen in pixels, for example 1080 by 2400 on such
        // a display.
        val dm = activity.resources.displayMetrics
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
            .build()

        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadFail(error: CSJAdError?) {
                    Log.w(TAG, "[splash] load fail codeId=$codeId code=${error?.code} msg=${error?.msg}")
                    // A null error falls back to code -2 here and to -3 for a render failure. Both
                    // paths end with onFinish.
                    onError(error?.code ?: -2, error?.msg)
                    onFinish()
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    Log.i(TAG, "[splash] load success codeId=$codeId")
                    // The view is attached as soon as the load succeeds. A null ad makes show call
                    // onFinish.
                    show(container, codeId, ad, onClick, onFinish)
                    captureEcpm(ad, codeId)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    Log.w(TAG, "[splash] render fail codeId=$codeId code=${error?.code} msg=${error?.msg}")
                    onError(error?.code ?: -3, error?.msg)
                    onFinish()
                }

                // Render success only writes a log entry, because display was already handled at
                // load success.
                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    Log.i(TAG, "[splash] render success codeId=$codeId")
                }
            },
            timeoutMs,
        )
    }

    /** 预加载开屏广告缓存：不在 UI 上展示，供后续 loadAndShow 使用。 */
    fun prefetch(
        pageKey: String = "default",
        timeoutMs: Int = 3500,
        onError: (Int, String?) -> Unit = { _, _ -> },
        onSuccess: () -> Unit = {},
    ) {
        // Prefetch has no onFinish. Its failures only report -2, -1 or -4 through onError and
        // leave the cache as it was.
        if (!TTAdSdk.isSdkReady()) {
            onError(-2, "TTAdSdk not ready")
            return
        }

        val codeId: String? = Ads.placementId(AdType.Splash, pageKey = pageKey)
        if (codeId.isNullOrBlank()) {
            onError(-1, "missing splash codeId")
            return
        }

        Log.i(TAG, "[splash] prefetch start codeId=$codeId pageKey=$pageKey timeoutMs=$timeoutMs")
        val dm = activity.resources.displayMetrics
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
            .build()

        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadFail(error: CSJAdError?) {
                    Log.w(TAG, "[splash] prefetch fail codeId=$codeId code=${error?.code} msg=${error?.msg}")
                    onError(error?.code ?: -2, error?.msg)
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    if (ad == null) {
                        onError(-4, "prefetch success but ad is null")
                        return
                    }
                    // put destroys any ad that is already cached, so only the latest prefetch is
                    // kept.
                    GroMoreSplashAdCache.put(codeId, ad)
                    Log.i(TAG, "[splash] prefetch success cached codeId=$codeId")
                    onSuccess()
                }

                // load success 即缓存；render 失败仅记录日志。
                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    Log.w(TAG, "[splash] prefetch render fail codeId=$codeId code=${error?.code} msg=${error?.msg}")
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {}
            },
            timeoutMs,
        )
    }

    /**
     * Stores the ad in splashAd before wiring the listeners, so destroy can release it, and then
     * attaches its view. A null ad or a null splashView ends the splash at once through onFinish.
     */
    private fun show(
        container: FrameLayout,
        codeId: String,
        ad: CSJSplashAd?,
        onClick: () -> Unit,
        onFinish: () -> Unit,
    ) {
        if (ad == null) {
            onFinish()
            return
        }

        splashAd = ad
        Log.i(TAG, "[splash] showing codeId=$codeId")

        ad.setSplashAdListener(
            object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    Log.i(TAG, "[splash] show codeId=$codeId")
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    Log.i(TAG, "[splash] click codeId=$codeId")
                    onClick()
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) {
                    // Close type numbers are mapped to names only for the log. Every type finishes
                    // the splash the same way.
                    val typeText = when (type) {
                        1 -> "skip"
                        2 -> "countdown"
                        3 -> "jump"
                        else -> "unknown($type)"
                    }
                    Log.i(TAG, "[splash] close codeId=$codeId reason=$typeText")
                    onFinish()
                }
            },
        )

        // A missing view ends the splash, but splashAd stays set until the next display or
        // destroy.
        val splashView: View = ad.splashView ?: run {
            onFinish()
            return
        }

        (splashView.parent as? ViewGroup)?.removeView(splashView)
        container.addView(splashView)
    }

    /** 记录展示 ecpm（仅日志）。 */
    private fun captureEcpm(ad: CSJSplashAd?, codeId: String) {
        // Any failure while reading ecpm is swallowed, so logging cannot break the display flow.
        runCatching {
            val ecpm: com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo? =
                ad?.mediationManager?.showEcpm
            Log.i(
                TAG,
                "[splash] ecpm codeId=$codeId sdk=${ecpm?.sdkName} ecpm=${ecpm?.ecpm} biddingType=${ecpm?.reqBiddingType}",
            )
        }
    }

    /** 销毁当前开屏广告与容器内展示内容。 */
    fun destroy(container: FrameLayout? = null) {
        // The container is optional, so the ad can be released even after its views are gone.
        container?.removeAllViews()
        runCatching { splashAd?.mediationManager?.destroy() }
        splashAd = null
    }
}
