/*
 * Holds optional placement IDs, one per ad type, with lookup by type.
 */
package com.telnerix.ads.core.config

data class AdsPlacements(
    val splash: String? = null,
    val reward: String? = null,
    val feed: String? = null,
    val banner: String? = null,
    val interstitial: String? = null,
) {
    /**
     * This when is used as an expression without else, so every AdType case must be covered here.
     */
    operator fun get(type: AdType): String? = when (type) {
        AdType.Splash -> splash
        AdType.Reward -> reward
        AdType.Feed -> feed
        AdType.Banner -> banner
        AdType.Interstitial -> interstitial
    }
}
