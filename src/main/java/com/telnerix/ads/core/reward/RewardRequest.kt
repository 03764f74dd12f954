/*
 * Describes one reward request; only pageKey is required, and each instance gets a random trace id
 * unless one is given.
 */
package com.telnerix.ads.core.reward

import java.util.UUID

data class RewardRequest(
    val pageKey: String,
    val timeoutMs: Long = 12_000L,
    val showMaxMs: Long = 45_000L,

    val purpose: RewardPurpose = RewardPurpose.UnlockFeature,
    val mode: RewardMode = RewardMode.Direct,
    val customData: String? = null,
    val traceId: String = UUID.randomUUID().toString()
)
