/*
 * Loads one GroMore banner express ad for a page key and shows its view in a caller's FrameLayout,
 * replacing whatever was there. loadAndShow checks SDK readiness and the placement id, clears the
 * container, destroys the held ad and bumps a sequence counter before requesting. The load
 * callback compares its captured sequence with the current one and destroys results from
 * superseded requests. destroy shares bannerAd and loadSeq, so calling it invalidates any load
 * still in flight; failures reach the caller through onError with SDK codes or local negative
 * codes.
 */
package com.telnerix.ads.gromore.banner

import android.app.Activity
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.telnerix.ads.core.Ads
import com.telnerix.ads.core.config.AdType

/**
 * GroMore 横幅广告：加载 / 展示 / 销毁
 *
 * 说明：
 * - 加载前与 destroy 前都会先清空容器，再释放旧广告。
 */
class GroMoreBannerAdManager(
    private val activity: Activity
) {

    /**
     * The ad currently owned; set only when a load result passes the sequence check, and destroyed
     * before each new load or in destroy.
     */
    private var bannerAd: TTNativeExpressAd? = null

    /** 每次 loadAndShow / destroy 递增，过期的加载回调据此丢弃 */
    private var loadSeq = 0

    /** 抓取并记录 Banner 展示的 ECPM 信息 */
    private fun captureEcpm(ad: TTNativeExpressAd, codeId: String) {
        // Any exception while reading mediation data is swallowed, so ECPM logging cannot stop the
        // ad from being shown; a null manager or ECPM just logs as null.
        runCatching {
            val bm = ad.mediationManager
            val e = bm?.showEcpm
            Log.i(TAG, "[banner] ecpm codeId=$codeId sdk=${e?.sdkName} ecpm=${e?.ecpm} biddingType=${e?.reqBiddingType}")
        }
    }

    /**
     * Converts dp to whole pixels with the activity's display metrics, truncating the fraction; at
     * density 2.0, 320dp gives 640px.
     */
    private fun dp2px(dp: Float): Int {
        val dm = activity.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm).toInt()
    }

    /**
     * GroMore 返回的 expressAdView 可能已带有 parent，addView 前先从原 parent 解绑。
     */
    private fun removeFromParent(v: View) {
        (v.parent as? ViewGroup)?.removeView(v)
    }

    fun destroy(container: FrameLayout? = null) {
        // 先 removeAllViews，再 destroy。
        container?.removeAllViews()
        runCatching { bannerAd?.destroy() }
        bannerAd = null
        // After this increment, a pending onNativeExpressAdLoad sees seq != loadSeq and destroys
        // its result instead of attaching it to the torn-down container.
        loadSeq++
    }

    /**
     * 加载并展示一条横幅广告
     * @param pageKey 页面标识，用于查找广告位 codeId 及日志
     */
    fun loadAndShow(
        container: FrameLayout,
        pageKey: String = "default",
        widthDp: Float = 320f,
        heightDp: Float = 150f,
        onError: (code: Int, message: String?) -> Unit = { _, _ -> }
    ) {
        // These early returns happen before any state changes, so the previously shown banner
        // stays in place.
        if (!TTAdSdk.isSdkReady()) {
            onError(-2, "TTAdSdk not ready")
            return
        }

        val codeId = Ads.placementId(AdType.Banner, pageKey)
        if (codeId.isNullOrBlank()) {
            Log.w(TAG, "[banner] missing codeId pageKey=$pageKey")
            onError(-1, "missing banner codeId")
            return
        }

        Log.i(TAG, "[banner] loading codeId=$codeId pageKey=$pageKey w=$widthDp h=$heightDp")
        // 复位：确保 container 在无广告状态下不残留旧 View
        container.removeAllViews()
        // 先释放旧广告
        runCatching { bannerAd?.destroy() }
        bannerAd = null
        // If loadSeq is 3, this request captures 4; a later loadAndShow or destroy moves it to 5,
        // so this request's result is discarded.
        val seq = ++loadSeq

        // Both sizes are passed in pixels; with the defaults the slot asks for 320x150dp.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(dp2px(widthDp), dp2px(heightDp))
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // Errors are forwarded without the sequence check, so a request superseded by a later
            // load or destroy still reports its error.
            override fun onError(code: Int, message: String?) {
                Log.w(TAG, "[banner] load fail codeId=$codeId code=$code msg=$message")
                onError.invoke(code, message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                if (seq != loadSeq) {
                    // Every ad in a stale result is destroyed, not only the first.
                    ads?.forEach { runCatching { it.destroy() } }
                    return
                }
                // Only the first ad of the list is kept.
                val ad = ads?.firstOrNull()
                if (ad == null) {
                    Log.w(TAG, "[banner] load success but empty list codeId=$codeId")
                    onError.invoke(-2, "empty banner list")
                    return
                }
                Log.i(TAG, "[banner] load success codeId=$codeId")
                bannerAd = ad
                captureEcpm(ad, codeId)

                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        Log.i(TAG, "[banner] click codeId=$codeId")
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        Log.i(TAG, "[banner] show codeId=$codeId")
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        Log.w(TAG, "[banner] render fail codeId=$codeId code=$code msg=$msg")
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        Log.i(TAG, "[banner] render success codeId=$codeId w=$width h=$height")
                    }
                })

                // Dislike 回调
                ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {
                    }

                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        Log.i(TAG, "[banner] dislike codeId=$codeId value=$value")
                        // The container is emptied, but bannerAd keeps the ad until the next load
                        // or destroy releases it.
                        container.removeAllViews()
                    }

                    override fun onCancel() {
                    }
                })

                val adView = ad.expressAdView
                if (adView != null) {
                    removeFromParent(adView)
                    container.removeAllViews()
                    container.addView(adView)
                } else {
                    Log.w(TAG, "[banner] expressAdView is null codeId=$codeId")
                    // The ad is already stored in bannerAd, so the next load or destroy still
                    // destroys it.
                    onError.invoke(-3, "expressAdView is null")
                }
            }
        })
    }

    companion object {
        private const val TAG = "GroMoreAds"
    }
}
