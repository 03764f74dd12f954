/*
 * Selects how a reward is requested: Direct carries nothing, and Confirm carries four optional
 * texts.
 */
package com.telnerix.ads.core.reward

sealed class RewardMode {
    data object Direct : RewardMode()
    data class Confirm(
        val title: String? = null,
        val message: String? = null,
        val positiveText: String? = null,
        val negativeText: String? = null
    ) : RewardMode()
}
