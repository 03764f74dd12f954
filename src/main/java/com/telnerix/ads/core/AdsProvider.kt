/*
 * Contract of one ad backend: start-up with config and logger, placement lookup by ad type and
 * optional page key, release, and the intent that opens a reward ad.
 */
package com.telnerix.ads.core

import android.content.Context
import android.content.Intent
import com.telnerix.ads.core.config.AdType
import com.telnerix.ads.core.config.AdsAppConfig
import com.telnerix.ads.core.log.AdsLogger
import com.telnerix.ads.core.reward.RewardRequest

/**
 * 广告提供方（由业务工程选择并注入 [Ads.initialize]）。
 */
interface AdsProvider {
    val name: String

    fun initialize(appContext: Context, config: AdsAppConfig, logger: AdsLogger)

    fun placementId(appContext: Context, config: AdsAppConfig, type: AdType, pageKey: String?): String?

    fun release(logger: AdsLogger)

    fun createRewardIntent(appContext: Context, request: RewardRequest): Intent
}
