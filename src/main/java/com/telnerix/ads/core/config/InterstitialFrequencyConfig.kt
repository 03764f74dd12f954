package com.telnerix.ads.core.config

/**
 * 全屏（插屏/启动页/开屏等）展示频控
 *
 * 设计目标：
 * - install 后 N 小时内按规则频控，超过后不再限制（默认 1 小时）
 * - 支持按页面、品牌、机型设置“单位时间内最多展示次数”的规则
 *
 * pageKey 由调用方传入（例如 "splash" / "home" / "task"），建议保持稳定。
 */
data class InterstitialFrequencyConfig(
    val enabled: Boolean = true,
    val disableAfterInstallMs: Long = 60 * 60 * 1000L,
    val rules: List<InterstitialFrequencyRule> = emptyList(),
    val defaultRule: InterstitialFrequencyRule = InterstitialFrequencyRule(
        pages = emptyList(),
        brands = emptyList(),
        models = emptyList(),
        maxShows = 3,
        windowMs = 10 * 60 * 1000L
    )
)
