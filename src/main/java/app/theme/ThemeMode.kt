package app.theme

/** 深浅色模式 */
enum class ThemeMode { FOLLOW_SYSTEM, LIGHT, DARK }

/** 主题预设配色 */
enum class ThemePreset { DEFAULT, NATURE, ELEGANT, WARM, OCEAN, SAKURA, COFFEE, MINT, DYNAMIC }
