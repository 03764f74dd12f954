package app.theme

import kotlinx.serialization.Serializable

/**
 * 主题配置：主题模式与主题预设
 */
@Serializable
data class ThemeConfig(
    val themeMode: ThemeMode = ThemeMode.FOLLOW_SYSTEM,
    val themePreset: ThemePreset = ThemePreset.DEFAULT
)
