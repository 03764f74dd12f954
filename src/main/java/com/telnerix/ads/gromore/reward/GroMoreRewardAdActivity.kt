/*
 * Runs one rewarded-video ad session inside its own Activity and reports a single RewardResult
 * back. onCreate checks that the SDK is ready, decodes the request from the Intent, starts the
 * overall timeout, and then either loads right away or waits for a confirm dialog. loadAndShow
 * builds the ad slot and, once an ad loads, hands off to show, which installs the interaction
 * listener and displays the ad. Load or show errors, skip, close, reward arrival, both timeouts
 * and dialog cancel all end in finishWith, which the finished flag limits to one run. Listener
 * callbacks fill transId, lastRewardAmount and the ECPM fields before that point, and finishWith
 * copies them into the result it sends to GlobalEventBus and to setResult.
 */
package com.telnerix.ads.gromore.reward

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.telnerix.ads.core.event.GlobalEventBus
import com.telnerix.ads.core.reward.RewardEventKeys
import com.telnerix.ads.core.reward.RewardFinishReason
import com.telnerix.ads.core.reward.RewardIntentCodec
import com.telnerix.ads.core.reward.RewardMode
import com.telnerix.ads.core.reward.RewardPurpose
import com.telnerix.ads.core.reward.RewardRequest
import com.telnerix.ads.core.reward.RewardResult

/**
 * GroMore 激励展示 Activity。
 *
 * - 输入：Intent extras（由 RewardIntentCodec 编解码）
 * - 输出：setResult(RESULT_OK) + extras（encodeResult），同时通过 GlobalEventBus 发出 RewardResult
 *
 * 说明：
 * - 本 Activity 假设 app 侧已完成 GroMore SDK 初始化，并且 SDK 已就绪。
 */
class GroMoreRewardAdActivity : Activity() {

    private companion object {
        const val TAG = "GroMoreAds" // 日志 TAG
    }

    private val handler = Handler(Looper.getMainLooper()) // 主线程 Handler：用于超时/展示超时回调

    private var request: RewardRequest? = null // 当前激励请求（onCreate 中解码自 Intent extras）
    private var codeId: String? = null         // 当前激励广告位 codeId

    private var rewardAd: TTRewardVideoAd? = null // 已加载/缓存完成后的激励广告对象
    /**
     * Internal so that onAdClose can read it; once true, every later callback or timeout that
     * reaches finishWith does nothing.
     */
    internal var finished: Boolean = false               // 防重复回调：确保 finishWith 只执行一次

    private var sdkName: String? = null       // ECPM：命中的 SDK 名称/标识
    private var ecpm: String? = null          // ECPM：价格字符串
    private var reqBiddingType: String? = null// ECPM：竞价类型标识
    internal var transId: String? = null             // 奖励回调 extraInfo 里的 transId
    /**
     * Written only for positive amounts, so a later zero amount keeps the earlier value, and a
     * session with no verify callback stays null.
     */
    internal var lastRewardAmount: Int? = null       // onRewardVerify 回传的奖励数量（大于 0 时记录）

    /**
     * 总超时：在 onCreate 中按 request.timeoutMs 安排，
     * 到点后回传 RewardFinishReason.Timeout。
     */
    private val overallTimeout = Runnable { finishWith(RewardFinishReason.Timeout, rewarded = false) }

    /**
     * 展示超时：在首次 onAdShow 时按 request.showMaxMs 安排，
     * 到点后回传 RewardFinishReason.Timeout。
     */
    internal val showTimeout = Runnable { finishWith(RewardFinishReason.Timeout, rewarded = false) }

    /**
     * 读取 showEcpm 并记录到当前结果字段。
     *
     * 回传字段（可能为空）：
     * - sdkName：命中的 SDK 名称/标识
     * - ecpm：价格（字符串）
     * - reqBiddingType：竞价类型标识
     *
     * 失败策略：
     * - 只记日志，不影响主流程
     */
    internal fun captureEcpm(ad: TTRewardVideoAd) {
        // Called from onAdShow and from onRewardArrived, so SDK exceptions must not escape into
        // those callbacks; a throw on the showEcpm read leaves the three fields at their earlier
        // values.
        runCatching {
            val info: MediationAdEcpmInfo? = ad.mediationManager?.showEcpm
            // Each call overwrites all three fields, so the result carries the values from the
            // last call; a null info sets all three to null.
            ecpm = info?.ecpm?.toString()
            sdkName = info?.sdkName?.toString()
            reqBiddingType = info?.reqBiddingType?.toString()
            Log.i(TAG, "[reward] ecpm codeId=$codeId sdk=$sdkName ecpm=$ecpm biddingType=$reqBiddingType")
        }.onFailure {
            Log.w(TAG, "[reward] capture ecpm failed codeId=$codeId", it)
        }
    }

    /**
     * 统一收口回传结果并结束 Activity（只执行一次）。
     *
     * - 仅当 rewarded 为 true 时才透传 rewardAmount。
     *
     * @param reason 结束原因
     * @param rewarded 是否已发放激励
     * @param userCancelled 是否由用户主动取消
     */
    private fun finishWith(reason: RewardFinishReason, rewarded: Boolean, userCancelled: Boolean = false) {
        // The first caller wins: if onRewardArrived finishes first and onAdClose comes next, the
        // close returns here and cannot replace Completed with Closed.
        if (finished) return
        finished = true

        // Both runnables sit in the main-looper queue until their delay ends, so they are removed
        // here instead of being left to fire into a finished Activity.
        handler.removeCallbacks(overallTimeout)

        // remove callbacks to avoid leaks
        handler.removeCallbacks(showTimeout)
        // 按 RewardPurpose 计算 result.granted：
        // - UnlockFeature：已发奖，或非用户取消的失败（加载失败/展示失败/超时/内部错误）时为 true
        // - GrantCoins：granted 只能在 rewarded=true 时为 true
        val req = request
        // A null request (SDK not ready or decode failure) falls back to UnlockFeature. Examples:
        // UnlockFeature with Timeout and no reward gives true; UnlockFeature with Skipped gives
        // false; dialog cancel gives false; GrantCoins with Timeout gives false.
        val granted =
            when (req?.purpose ?: RewardPurpose.UnlockFeature) {
                RewardPurpose.UnlockFeature -> {
                    if (rewarded) {
                        true
                    } else if (userCancelled) {
                        false
                    } else {
                        when (reason) {
                            RewardFinishReason.LoadFailed,
                            RewardFinishReason.ShowFailed,
                            RewardFinishReason.Timeout,
                            RewardFinishReason.InternalError -> true
                            else -> false
                        }
                    }
                }
                RewardPurpose.GrantCoins -> rewarded
            }

        // traceId becomes empty when no request was decoded, and rewardAmount is dropped whenever
        // rewarded is false, even if verify recorded an amount.
        val result =
            RewardResult(
                unlockAllowed = granted,
                rewarded = rewarded,
                reason = reason,
                traceId = req?.traceId.orEmpty(),
                rewardAmount = if (rewarded) lastRewardAmount else null,
                sdkName = sdkName,
                ecpm = ecpm,
                reqBiddingType = reqBiddingType,
                transId = transId,
            )
        // The same result object goes both to bus listeners and, through the Intent below, to the
        // caller's activity result.
        GlobalEventBus.bus(RewardEventKeys.rewardResultEvent).tryEmit(result)

        // 回传结果：返回 RESULT_OK + extras
        val data = Intent()
        RewardIntentCodec.encodeResult(data, result)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * 加载激励广告，加载成功后立即展示。
     *
     * 过程：
     * - 先校验 codeId 非空，否则直接 LoadFailed 结束；
     * - 构造 AdSlot（竖屏 + 可选 customData）；
     * - createAdNative(this) 再 loadRewardVideoAd(...)。
     *
     * 回调行为：
     * - onRewardVideoAdLoad(ad)：保存 rewardAd，然后调用 show() 触发展示；
     * - onRewardVideoCached(ad)：只保存 rewardAd 并记录日志；
     * - onError：finishWith(LoadFailed, rewarded=false)。
     */
    private fun loadAndShow() {
        // Returns without calling finishWith, so no result is produced on this path.
        val req = request ?: return
        val codeId = codeId
        // A missing or blank codeId ends with LoadFailed; under UnlockFeature this still gives
        // unlockAllowed true.
        if (codeId.isNullOrBlank()) {
            finishWith(RewardFinishReason.LoadFailed, rewarded = false)
            return
        }

        val slotBuilder =
            AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1) // 竖屏

        // customData -> MediationAdSlot.setExtraObject(gromoreExtra, customData)
        val cd = req.customData
        // The mediation slot is attached only for non-blank customData, which is passed under the
        // key "gromoreExtra".
        if (!cd.isNullOrBlank()) {
            slotBuilder.setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("gromoreExtra", req.customData)
                    .build(),
            )
        }

        Log.i(TAG, "[reward] loading codeId=$codeId pkg=$packageName")

        val adSlot = slotBuilder.build()
        // The native loader is created with this Activity as context, so the ad belongs to this
        // screen's lifetime.
        val adNative = TTAdSdk.getAdManager().createAdNative(this)
        adNative.loadRewardVideoAd(
            adSlot,
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    Log.w(TAG, "[reward] load fail codeId=$codeId pkg=$packageName code=$code msg=$message")
                    finishWith(RewardFinishReason.LoadFailed, rewarded = false)
                }

                // The loaded ad may be null, in which case show() ends the session with
                // ShowFailed.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    Log.i(TAG, "[reward] load success codeId=$codeId")
                    rewardAd = ad
                    show()
                }

                // This only replaces the stored ad object; showing has already been started from
                // onRewardVideoAdLoad.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    Log.i(TAG, "[reward] cached(with ad) codeId=$codeId")
                    rewardAd = ad
                }

                override fun onRewardVideoCached() {
                    Log.i(TAG, "[reward] cached codeId=$codeId")
                }
            },
        )
    }

    /**
     * 展示当前已加载的激励广告（Activity 内执行）。
     *
     * - 没有已加载的广告时直接 ShowFailed；
     * - 首次 onAdShow 时启动 showMaxMs 的展示超时兜底；
     * - showRewardVideoAd 抛出异常时以 ShowFailed 结束。
     */
    internal fun show() {
        val req = request ?: return
        val ad = rewardAd
        // Reached when the load callback delivered null.
        if (ad == null) {
            finishWith(RewardFinishReason.ShowFailed, rewarded = false)
            return
        }

        val codeId = codeId ?: "unknown"
        Log.i(TAG, "[reward] showing codeId=$codeId")

        // IMPORTANT: 监听奖励回传与关闭时机。
        ad.rewardAdInteractionListener =
            object : TTRewardVideoAd.RewardAdInteractionListener {
                // 展示超时只安排一次
                private var showTimeoutPosted = false

                /**
                 * 广告展示回调。
                 * - 首次展示时安排展示超时计时器。
                 */
                override fun onAdShow() {
                    Log.i(TAG, "[reward] show codeId=$codeId")
                    // The flag belongs to this listener instance, so repeated onAdShow calls do
                    // not post the show timeout again.
                    if (!showTimeoutPosted) {
                        showTimeoutPosted = true
                        // A showMaxMs of zero or less becomes 1 ms; for example, showMaxMs = 0
                        // ends the session with Timeout almost right after the first show.
                        handler.postDelayed(showTimeout, req.showMaxMs.coerceAtLeast(1L))
                    }
                    captureEcpm(ad)
                }

                override fun onAdVideoBarClick() {
                    Log.i(TAG, "[reward] click codeId=$codeId")
                }

                // This ends with Completed even when isRewardValid is false; then rewarded is
                // false, and because Completed is not in the UnlockFeature failure list, granted
                // is false.
                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, bundle: Bundle?) {
                    // 激励命中：rewarded 取 isRewardValid（granted 由 finishWith 按 RewardPurpose 计算）。
                    transId = bundle?.getString("transId")
                    Log.i(
                        TAG,
                        "[reward] arrived codeId=$codeId valid=$isRewardValid type=$rewardType transId=$transId",
                    )
                    captureEcpm(ad)
                    finishWith(reason = RewardFinishReason.Completed, rewarded = isRewardValid)
                }

                /**
                 * 激励校验回调：记录日志，rewardAmount 大于 0 时保存到 lastRewardAmount。
                 *
                 * 参数：
                 * - rewardVerify：校验是否通过；
                 * - rewardAmount/rewardName：奖励数量与名称；
                 * - errorCode/errorMsg：校验失败原因。
                 */
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?,
                ) {
                    Log.i(
                        TAG,
                        "[reward] verify codeId=$codeId verify=$rewardVerify amount=$rewardAmount name=$rewardName errorCode=$errorCode",
                    )
                    // The amount reaches the result only if this callback runs before
                    // onRewardArrived, because finishWith copies lastRewardAmount when it is
                    // called.
                    if (rewardAmount > 0) {
                        lastRewardAmount = rewardAmount
                    }
                }

                override fun onSkippedVideo() {
                    Log.i(TAG, "[reward] skipped codeId=$codeId")
                    // A skip counts as no reward, so unlockAllowed is false for both purposes.
                    finishWith(RewardFinishReason.Skipped, rewarded = false)
                }

                override fun onVideoComplete() {
                    // 仅用于日志观测：是否发奖以 onRewardArrived 为准。
                    Log.i(TAG, "[reward] video complete codeId=$codeId")
                }

                override fun onVideoError() {
                    Log.w(TAG, "[reward] video error codeId=$codeId")
                    // ShowFailed is in the UnlockFeature failure list, so a video error still
                    // gives unlockAllowed true for that purpose.
                    finishWith(RewardFinishReason.ShowFailed, rewarded = false)
                }

                /**
                 * 关闭回调。
                 * - finished 防重复：如果之前已通过 arrived/skip/error 等路径回传结果，则不再覆盖。
                 */
                override fun onAdClose() {
                    Log.i(TAG, "[reward] close codeId=$codeId finished=$finished")
                    if (finished) return
                    // Closing before any reward is not marked as a user cancel, yet Closed is not
                    // in the failure list, so granted is false.
                    finishWith(RewardFinishReason.Closed, rewarded = false)
                }
            }

        try {
            // A throw here is caught and ends the session with ShowFailed, the same as a missing
            // ad.
            ad.showRewardVideoAd(this)
        } catch (e: Throwable) {
            Log.w(TAG, "showRewardVideoAd failed", e)
            finishWith(RewardFinishReason.ShowFailed, rewarded = false)
        }
    }

    /**
     * 当 RewardMode=Confirm 时：展示确认弹窗，由用户决定是否开始加载并展示激励广告。
     *
     * - 文案可通过 RewardMode.Confirm 透传，未提供时使用默认文案；
     * - 点击“继续”后 loadAndShow；
     * - 点击“取消”回传 Closed + rewarded=false + userCancelled=true。
     */
    private fun showConfirmThenLoad(mode: RewardMode.Confirm) {
        // Each null text field in the mode falls back to its own default string separately.
        val title = mode.title ?: "解锁提示"
        val message = mode.message ?: "观看一段激励视频广告即可解锁功能。"
        val confirmText = mode.positiveText ?: "继续"
        val cancelText = mode.negativeText ?: "取消"

        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(confirmText) { _, _ -> loadAndShow() }
            .setNegativeButton(cancelText) { _, _ ->
                // 用户主动取消时也走统一回传，避免调用方一直等待结果
                finishWith(RewardFinishReason.Closed, rewarded = false, userCancelled = true)
            }
            .show()
    }

    /**
     * Activity 生命周期入口。
     *
     * 流程：
     * 1) SDK 就绪判定：若 TTAdSdk 未就绪，直接 LoadFailed；
     * 2) 解码 Intent → RewardRequest；若解码失败，视为 InternalError；
     * 3) 读取 codeId 并启动 overallTimeout；
     * 4) 根据 RewardMode：Direct 直接 loadAndShow()；Confirm 先弹窗确认再 load。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only isSdkReady decides whether to go on; isInitSuccess is used only for logging.
        val sdkReady = TTAdSdk.isSdkReady()
        val initSuccess = TTAdSdk.isInitSuccess()
        Log.i(TAG, "[reward] sdk check isSdkReady=$sdkReady isInitSuccess=$initSuccess")
        if (!sdkReady) {
            Log.w(TAG, "[reward] sdk not ready, abort. isSdkReady=$sdkReady isInitSuccess=$initSuccess")
            // This finishes before any request is decoded, so the result has an empty traceId and
            // uses the UnlockFeature default, giving unlockAllowed true.
            finishWith(RewardFinishReason.LoadFailed, rewarded = false)
            return
        }

        request = RewardIntentCodec.decodeRequest(intent)
        val req = request
        if (req == null) {
            finishWith(RewardFinishReason.InternalError, rewarded = false)
            return
        }

        // codeId 由调用方通过 Intent extras 传入（ads.codeId），无默认值。
        codeId = intent.getStringExtra("ads.codeId")

        // 总超时：包含 RewardMode=Confirm 的弹窗阶段。
        handler.postDelayed(overallTimeout, req.timeoutMs.coerceAtLeast(1L))

        // RewardMode 决定是否在加载前插入确认弹窗：
        // - Direct：直接 load/show；
        // - Confirm：用户点击“继续”后才开始 load/show。
        when (val mode = req.mode) {
            RewardMode.Direct -> loadAndShow()
            is RewardMode.Confirm -> showConfirmThenLoad(mode)
        }
    }

    /**
     * Activity 销毁时的兜底清理。
     *
     * - 移除所有可能残留的延时任务；
     * - 释放 MediationManager（异常忽略）；
     * - 置空 rewardAd。
     */
    override fun onDestroy() {
        // If the Activity is destroyed before any finish path runs, the pending timeouts are
        // dropped here and no RewardResult is sent.
        handler.removeCallbacks(overallTimeout)
        handler.removeCallbacks(showTimeout)
        // Any exception from destroying the mediation manager is swallowed so that super.onDestroy
        // still runs.
        runCatching {
            rewardAd?.mediationManager?.destroy()
        }
        rewardAd = null
        super.onDestroy()
    }
}
