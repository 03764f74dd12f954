/*
 * Loads one GroMore feed ad for a page key, renders it in express mode and shows it inside a
 * caller-supplied FrameLayout with a close button drawn over it. loadAndShow checks that the SDK
 * is ready, looks up the placement id, clears the previous ad and requests a single ad. The load
 * callback passes the ad to renderExpress, whose render listener builds the wrapper view once
 * rendering succeeds. State is one owned ad in feedAd plus the loadSeq counter; each new load and
 * each destroy bumps the counter, so a callback from an older request throws its ad away. Failures
 * reach the caller through onError, either with SDK codes or with local codes -1 to -5.
 */
package com.telnerix.ads.gromore.feed

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.telnerix.ads.core.Ads
import com.telnerix.ads.core.config.AdType

class GroMoreFeedAdManager(private val activity: Activity) {

    /**
     * The single ad this manager owns; cleanup and destroy release it, and a successful current
     * load replaces it.
     */
    private var feedAd: TTFeedAd? = null
    /**
     * Generation counter for requests. Example: load A takes seq 1 and load B takes seq 2 before A
     * returns; A's callback sees 1 != 2 and destroys its ad.
     */
    private var loadSeq = 0

    /**
     * Full width with wrap-content height, so the container grows to the rendered ad's height.
     */
    fun createContainer(context: Context = activity): FrameLayout =
        FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }

    fun loadAndShow(
        container: FrameLayout,
        pageKey: String,
        onClosed: () -> Unit = {},
        onError: (code: Int, msg: String?) -> Unit = { _, _ -> }
    ) {
        // Returns before touching any state; code -2 is also used for an empty ad list.
        if (!TTAdSdk.isSdkReady()) {
            onError(-2, "TTAdSdk not ready")
            return
        }

        val codeId = Ads.placementId(AdType.Feed, pageKey)
        if (codeId.isNullOrBlank()) {
            Log.w(TAG, "[feed] missing codeId pageKey=$pageKey")
            onError(-1, "missing feed codeId")
            return
        }

        Log.i(TAG, "[feed] loading codeId=$codeId pageKey=$pageKey")
        // Removes the previous views and destroys the previous ad before the new request claims
        // its sequence number.
        cleanup(container)
        val seq = ++loadSeq

        // Detailed ADN load errors are only requested for debuggable builds.
        val enableAdnErrorDetail =
            (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // Requests exactly one ad, which is why only the first list entry is used below.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", enableAdnErrorDetail)
                    .build()
            )
            .build()

        TTAdSdk.getAdManager().createAdNative(activity)
            .loadFeedAd(
                adSlot,
                object : TTAdNative.FeedAdListener {
                    override fun onError(code: Int, message: String?) {
                        Log.w(
                            TAG,
                            "[feed] load fail codeId=$codeId code=$code enableAdnDetail=$enableAdnErrorDetail msg=$message"
                        )
                        // Explicit invoke targets the callback, not this listener's own onError.
                        onError.invoke(code, message)
                    }

                    // The empty-list check runs before the sequence check, so even a superseded
                    // request reports an empty response through onError.
                    override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                        val ad = ads?.firstOrNull()
                        if (ad == null) {
                            Log.w(TAG, "[feed] load success but empty list codeId=$codeId")
                            onError.invoke(-2, "empty feed list")
                            return
                        }
                        if (seq != loadSeq) {
                            runCatching { ad.destroy() }
                            return
                        }
                        Log.i(TAG, "[feed] load success codeId=$codeId")
                        // Stored so that cleanup, destroy or the close button can release it
                        // later.
                        feedAd = ad
                        captureEcpm(ad, codeId)
                        renderExpress(
                            ad = ad,
                            codeId = codeId,
                            container = container,
                            onClosed = onClosed,
                            onError = onError
                        )
                    }
                }
            )
    }

    /**
     * Bumping loadSeq makes any load still in flight destroy its ad on arrival instead of showing
     * it; the container is only cleared when one is passed.
     */
    fun destroy(container: FrameLayout? = null) {
        loadSeq++
        container?.removeAllViews()
        runCatching { feedAd?.destroy() }
        feedAd = null
    }

    private fun renderExpress(
        ad: TTFeedAd,
        codeId: String,
        container: FrameLayout,
        onClosed: () -> Unit,
        onError: (code: Int, msg: String?) -> Unit
    ) {
        // Only express ads are handled; a non-express ad stays in feedAd until the next cleanup or
        // destroy.
        if (!ad.mediationManager.isExpress) {
            onError(-3, "feed is not express")
            return
        }

        ad.setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onAdClick() {
                Log.i(TAG, "[feed] click codeId=$codeId")
            }

            override fun onAdShow() {
                Log.i(TAG, "[feed] show codeId=$codeId")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.w(TAG, "[feed] render fail codeId=$codeId code=$code msg=$msg")
                onError(code, msg)
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean
            ) {
                Log.i(TAG, "[feed] render success codeId=$codeId w=$width h=$height")
                container.removeAllViews()
                val adView = ad.adView
                if (adView == null) {
                    Log.w(TAG, "[feed] adView is null after render codeId=$codeId")
                    onError(-4, "adView is null")
                    return
                }

                // addView throws if the view still has a parent, so any earlier attachment is
                // removed first.
                removeFromParent(adView)

                val wrapper = FrameLayout(container.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                wrapper.addView(adView)

                val close = ImageView(container.context).apply {
                    setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                    setBackgroundColor(Color.argb(120, 0, 0, 0))
                    setPadding(dp(6), dp(6), dp(6), dp(6))
                    setOnClickListener {
                        Log.i(TAG, "[feed] closed by user codeId=$codeId")
                        // Tapping close removes the views and destroys the ad before onClosed
                        // runs.
                        cleanup(container)
                        onClosed()
                    }
                }
                // A 28dp square at the top-start corner with 6dp margins; it is added after the ad
                // view, so it draws on top.
                wrapper.addView(
                    close,
                    FrameLayout.LayoutParams(dp(28), dp(28)).apply {
                        gravity = Gravity.TOP or Gravity.START
                        leftMargin = dp(6)
                        topMargin = dp(6)
                    }
                )

                container.addView(wrapper)
            }
        })

        // render reports its result asynchronously through the listener; only a thrown exception
        // is mapped to -5 here.
        runCatching { ad.render() }
            .onFailure {
                onError(-5, it.message)
            }
    }

    /**
     * Unlike destroy, this leaves loadSeq unchanged, so a request already in flight can still show
     * its ad.
     */
    private fun cleanup(container: FrameLayout) {
        container.removeAllViews()
        runCatching { feedAd?.destroy() }
        feedAd = null
    }

    /**
     * Logging only; runCatching keeps a failure to read eCPM from interrupting rendering.
     */
    private fun captureEcpm(ad: TTFeedAd, codeId: String) {
        runCatching {
            val ecpm = ad.mediationManager?.showEcpm
            Log.i(
                TAG,
                "[feed] ecpm codeId=$codeId sdk=${ecpm?.sdkName} ecpm=${ecpm?.ecpm} biddingType=${ecpm?.reqBiddingType}"
            )
        }
    }

    /**
     * Converts dp to pixels and truncates. Example: at density 2.75, dp(6) = 16.5, which becomes
     * 16.
     */
    private fun dp(v: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            v.toFloat(),
            activity.resources.displayMetrics
        ).toInt()

    /**
     * Does nothing when the view has no parent or its parent is not a ViewGroup.
     */
    private fun removeFromParent(v: View) {
        val parent = v.parent
        if (parent is ViewGroup) {
            parent.removeView(v)
        }
    }
    private companion object {
        const val TAG = "GroMoreAds"
    }
}
