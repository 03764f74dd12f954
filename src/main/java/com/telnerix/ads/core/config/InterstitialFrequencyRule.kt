/*
 * Describes one display cap for matching pages, brands and models: at most maxShows per windowMs.
 */
package com.telnerix.ads.core.config

data class InterstitialFrequencyRule(
    val pages: List<String>,
    val brands: List<String>,
    val models: List<String>,
    /** 单位时间内最多展示次数 */
    val maxShows: Int,
    /** 单位时间窗口（毫秒） */
    val windowMs: Long
)
