/*
 * Turns reward requests and results into Intent extras and reads them back. encodeRequest and
 * decodeRequest handle the request; encodeResult and decodeResult handle the outcome. Both sides
 * must agree on the same key names and mode strings. The decoders never throw on bad input: they
 * fill in defaults for missing or unknown values.
 */
package com.telnerix.ads.core.reward

import android.content.Intent
import java.util.UUID

object RewardIntentCodec {

    /**
     * Marker flag: decodeResult treats an intent as carrying a result only when this is true.
     */
    private const val K_RESULT = "ads.result"
    private const val K_UNLOCK = "ads.unlockAllowed"
    private const val K_REWARDED = "ads.rewarded"
    private const val K_REASON = "ads.reason"
    /**
     * Requests and results share this key, so writing a result into the intent that holds a
     * request replaces the request's trace id.
     */
    private const val K_TRACE = "ads.traceId"

    private const val K_PAGE = "ads.page"
    private const val K_TIMEOUT = "ads.timeoutMs"
    private const val K_SHOW_MAX = "ads.showMaxMs"
    private const val K_PURPOSE = "ads.purpose"
    private const val K_CUSTOM = "ads.customData"
    private const val K_MODE = "ads.mode"

    private const val K_TITLE = "ads.title"
    private const val K_MSG = "ads.msg"
    private const val K_POS = "ads.posText"
    private const val K_NEG = "ads.negText"

    private const val K_REWARD_AMT = "ads.rewardAmount"

    private const val K_SDK = "ads.sdkName"
    private const val K_ECPM = "ads.ecpm"
    private const val K_BID = "ads.reqBiddingType"
    private const val K_TRANS = "ads.transId"

    fun encodeRequest(intent: Intent, req: RewardRequest) {
        intent.putExtra(K_PAGE, req.pageKey)
        intent.putExtra(K_TIMEOUT, req.timeoutMs)
        intent.putExtra(K_SHOW_MAX, req.showMaxMs)
        intent.putExtra(K_PURPOSE, req.purpose.name)
        intent.putExtra(K_CUSTOM, req.customData)
        intent.putExtra(K_TRACE, req.traceId)

        // The mode is stored as a plain string. The four Confirm texts are written even when null,
        // and they then read back as null.
        when (val mode = req.mode) {
            RewardMode.Direct -> intent.putExtra(K_MODE, "direct")
            is RewardMode.Confirm -> {
                intent.putExtra(K_MODE, "confirm")
                intent.putExtra(K_TITLE, mode.title)
                intent.putExtra(K_MSG, mode.message)
                intent.putExtra(K_POS, mode.positiveText)
                intent.putExtra(K_NEG, mode.negativeText)
            }
        }
    }

    fun decodeRequest(intent: Intent): RewardRequest? {
        // The page key is the only required extra. Without it the intent is not treated as a
        // request, and the method returns null.
        val page = intent.getStringExtra(K_PAGE) ?: return null
        // These fallbacks match the defaults in RewardRequest, so a missing extra decodes to the
        // same value the constructor would choose.
        val timeout = intent.getLongExtra(K_TIMEOUT, 12_000L)
        val showMax = intent.getLongExtra(K_SHOW_MAX, 45_000L)
        // An unknown name makes valueOf throw; runCatching turns that into null, so a value such
        // as "Foo" becomes UnlockFeature.
        val purpose = intent.getStringExtra(K_PURPOSE)?.runCatching { RewardPurpose.valueOf(this) }?.getOrNull()
            ?: RewardPurpose.UnlockFeature
        val custom = intent.getStringExtra(K_CUSTOM)
        // A missing trace gets a fresh random id, which will not match any id the sender knew.
        val trace = intent.getStringExtra(K_TRACE) ?: UUID.randomUUID().toString()

        // Only "confirm" is recognised; "direct", null or any other string decodes as Direct.
        val mode = when (intent.getStringExtra(K_MODE)) {
            "confirm" -> RewardMode.Confirm(
                title = intent.getStringExtra(K_TITLE),
                message = intent.getStringExtra(K_MSG),
                positiveText = intent.getStringExtra(K_POS),
                negativeText = intent.getStringExtra(K_NEG)
            )
            else -> RewardMode.Direct
        }

        return RewardRequest(
            pageKey = page,
            timeoutMs = timeout,
            showMaxMs = showMax,
            purpose = purpose,
            mode = mode,
            customData = custom,
            traceId = trace
        )
    }

    fun encodeResult(intent: Intent, result: RewardResult) {
        intent.putExtra(K_RESULT, true)
        intent.putExtra(K_UNLOCK, result.unlockAllowed)
        intent.putExtra(K_REWARDED, result.rewarded)
        intent.putExtra(K_REASON, result.reason.name)
        intent.putExtra(K_TRACE, result.traceId)

        intent.putExtra(K_SDK, result.sdkName)
        intent.putExtra(K_ECPM, result.ecpm)
        intent.putExtra(K_BID, result.reqBiddingType)
        intent.putExtra(K_TRANS, result.transId)
        // The amount is written only when present, so decodeResult can use hasExtra to tell
        // "absent" from 0.
        if (result.rewardAmount != null) intent.putExtra(K_REWARD_AMT, result.rewardAmount)
    }

    fun decodeResult(intent: Intent?): RewardResult? {
        if (intent == null) return null
        // A null intent, or one without the marker set to true, yields null rather than a default
        // failure result.
        if (!intent.getBooleanExtra(K_RESULT, false)) return null

        val unlock = intent.getBooleanExtra(K_UNLOCK, false)
        val rewarded = intent.getBooleanExtra(K_REWARDED, false)
        // As with purpose, an unknown or missing reason name falls back to InternalError.
        val reason = intent.getStringExtra(K_REASON)?.runCatching { RewardFinishReason.valueOf(this) }?.getOrNull()
            ?: RewardFinishReason.InternalError
        // Unlike decodeRequest, a missing trace here becomes an empty string and no new id is
        // generated.
        val trace = intent.getStringExtra(K_TRACE) ?: ""

        val amount = if (intent.hasExtra(K_REWARD_AMT)) intent.getIntExtra(K_REWARD_AMT, 0) else null

        return RewardResult(
            unlockAllowed = unlock,
            rewarded = rewarded,
            reason = reason,
            traceId = trace,
            rewardAmount = amount,
            sdkName = intent.getStringExtra(K_SDK),
            ecpm = intent.getStringExtra(K_ECPM),
            reqBiddingType = intent.getStringExtra(K_BID),
            transId = intent.getStringExtra(K_TRANS)
        )
    }
}
