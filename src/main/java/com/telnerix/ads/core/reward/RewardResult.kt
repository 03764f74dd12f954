/*
 * The outcome of a reward flow; rewardAmount and the four trailing string fields stay null when
 * not reported.
 */
package com.telnerix.ads.core.reward

data class RewardResult(
    val unlockAllowed: Boolean,
    val rewarded: Boolean,
    val reason: RewardFinishReason,
    val traceId: String,

    val rewardAmount: Int? = null,

    val sdkName: String? = null,
    val ecpm: String? = null,
    val reqBiddingType: String? = null,
    val transId: String? = null
)
