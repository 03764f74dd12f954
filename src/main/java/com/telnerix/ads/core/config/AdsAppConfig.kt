/*
 * Holds one app's ad settings and resolves the placement ID for an ad type, preferring a page
 * override.
 */
package com.telnerix.ads.core.config

data class AdsAppConfig(
    val packageName: String,
    val appName: String,
    val gmAppId: String,
    val placements: AdsPlacements = AdsPlacements(),
    val pagePlacements: Map<String, AdsPlacements> = emptyMap(),
    val interstitialFrequency: InterstitialFrequencyConfig = InterstitialFrequencyConfig(),
) {
    fun placementId(type: AdType, pageKey: String? = null): String? {
        // A missing page key or type falls back to the app-wide placements.
        val fromPage = pageKey?.let { pagePlacements[it] }?.get(type)
        return fromPage ?: placements[type]
    }
}
