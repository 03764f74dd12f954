/*
 * Why a reward ad is requested, as one of two purposes.
 */
package com.telnerix.ads.core.reward

enum class RewardPurpose {
    /** 解锁功能 */
    UnlockFeature,
    /** 发放金币 */
    GrantCoins,
}
