/*
 * Ad formats that AdsProvider.placementId tells apart.
 */
package com.telnerix.ads.core.config

enum class AdType {
    Splash,
    Reward,
    Feed,
    Banner,
    Interstitial,
}
