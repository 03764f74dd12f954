/*
 * Holds sixteen fixed Material 3 color schemes, one light and one dark for each of eight presets,
 * which ZxCallTheme picks between by preset and theme mode. Every scheme overrides the same ten
 * roles and leaves all other roles to the lightColorScheme or darkColorScheme defaults. To tune a
 * role that is not listed, add it to each builder call so the presets stay consistent.
 */
package app.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Because this is an object, its vals are built once, on first access. After that, the same
 * ColorScheme instances are handed out on every recomposition instead of being rebuilt.
 */
internal object AppColorSchemes {
    /**
     * All the light schemes here follow one pattern. Secondary repeats primaryContainer,
     * onPrimaryContainer is 0xFFFFFFFF, and surface, surfaceContainerLow and surfaceContainer are
     * all 0xFFFFFFFF. surfaceContainerHigh sits below both surface and background in every
     * channel; here it is 0xEEEEEE against a background of 0xFAFAFA.
     */
    val defaultLightScheme =
        lightColorScheme(
            primary = Color(0xFF0D47A1),
            primaryContainer = Color(0xFF1976D2),
            onPrimaryContainer = Color(0xFFFFFFFF),
            secondary = Color(0xFF1976D2),
            tertiary = Color(0xFF42A5F5),
            background = Color(0xFFFAFAFA),
            surface = Color(0xFFFFFFFF),
            surfaceContainerLow = Color(0xFFFFFFFF),
            surfaceContainer = Color(0xFFFFFFFF),
            surfaceContainerHigh = Color(0xFFEEEEEE),
        )
    /**
     * This pair is also the fallback when ThemePreset.DYNAMIC is chosen below API 31. In every
     * dark scheme, onPrimaryContainer is 0xFF000000, secondary repeats primaryContainer, and
     * surface, surfaceContainerLow and surfaceContainer share one value. Tertiary here is the same
     * 0xFF42A5F5 as in the light scheme.
     */
    val defaultDarkScheme =
        darkColorScheme(
            primary = Color(0xFF90CAF9),
            primaryContainer = Color(0xFF64B5F6),
            onPrimaryContainer = Color(0xFF000000),
            secondary = Color(0xFF64B5F6),
            tertiary = Color(0xFF42A5F5),
            background = Color(0xFF121212),
            surface = Color(0xFF1E1E1E),
            surfaceContainerLow = Color(0xFF1E1E1E),
            surfaceContainer = Color(0xFF1E1E1E),
            surfaceContainerHigh = Color(0xFF2C2C2C),
        )

    // 自然 - 绿色护眼
    val natureLightScheme =
        lightColorScheme(
            primary = Color(0xFF2E7D32),
            primaryContainer = Color(0xFF388E3C),
            onPrimaryContainer = Color(0xFFFFFFFF),
            secondary = Color(0xFF388E3C),
            tertiary = Color(0xFF66BB6A),
            background = Color(0xFFF5F8F5),
            surface = Color(0xFFFFFFFF),
            surfaceContainerLow = Color(0xFFFFFFFF),
            surfaceContainer = Color(0xFFFFFFFF),
            surfaceContainerHigh = Color(0xFFF0F4F0),
        )

    /**
     * Each dark scheme keeps background, surface and surfaceContainerHigh rising in every channel,
     * here 0x0C130C, then 0x1A231A, then 0x283228. As a result, higher containers read lighter
     * than the page behind them.
     */
    val natureDarkScheme =
        darkColorScheme(
            primary = Color(0xFF81C784),
            primaryContainer = Color(0xFF66BB6A),
            onPrimaryContainer = Color(0xFF000000),
            secondary = Color(0xFF66BB6A),
            tertiary = Color(0xFF4CAF50),
            background = Color(0xFF0C130C),
            surface = Color(0xFF1A231A),
            surfaceContainerLow = Color(0xFF1A231A),
            surfaceContainer = Color(0xFF1A231A),
            surfaceContainerHigh = Color(0xFF283228),
        )

    // 优雅 - 紫色高级
    val elegantLightScheme =
        lightColorScheme(
            primary = Color(0xFF4A148C),
            primaryContainer = Color(0xFF6A1B9A),
            onPrimaryContainer = Color(0xFFFFFFFF),
            secondary = Color(0xFF6A1B9A),
            tertiary = Color(0xFF8E24AA),
            background = Color(0xFFF8F6FA),
            surface = Color(0xFFFFFFFF),
            surfaceContainerLow = Color(0xFFFFFFFF),
            surfaceContainer = Color(0xFFFFFFFF),
            surfaceContainerHigh = Color(0xFFF4F0F7),
        )

    /**
     * Unlike the default pair, tertiary differs between light and dark here (0xFF8E24AA in light,
     * 0xFFAB47BC in dark). Primary, primaryContainer and secondary also take separate values from
     * their light counterparts.
     */
    val elegantDarkScheme =
        darkColorScheme(
            primary = Color(0xFFCE93D8),
            primaryContainer = Color(0xFFBA68C8),
            onPrimaryContainer = Color(0xFF000000),
            secondary = Color(0xFFBA68C8),
            tertiary = Color(0xFFAB47BC),
            background = Color(0xFF120C13),
            surface = Color(0xFF1E1A23),
            surfaceContainerLow = Color(0xFF1E1A23),
            surfaceContainer = Color(0xFF1E1A23),
            surfaceContainerHigh = Color(0xFF2C2832),
        )

    // 温暖 - 橙色暖调
    val warmLightScheme =
        lightColorScheme(
            primary = Color(0xFFE65100),
            primaryContainer = Color(0xFFEF6C00),
            onPrimaryContainer = Color(0xFFFFFFFF),
            secondary = Color(0xFFEF6C00),
            tertiary = Color(0xFFF57C00),
            background = Color(0xFFFAF7F5),
            surface = Color(0xFFFFFFFF),
            surfaceContainerLow = Color(0xFFFFFFFF),
            surfaceContainer = Color(0xFFFFFFFF),
            surfaceContainerHigh = Color(0xFFF7F2F0),
        )

    /**
     * Roles that are not passed, such as onPrimary, onSurface or error, come from the
     * darkColorScheme defaults, so they are identical across all dark presets. Only the ten listed
     * roles change from one preset to another.
     */
    val warmDarkScheme =
        darkColorScheme(
            primary = Color(0xFFFFB74D),
            primaryContainer = Color(0xFFFFA726),
            onPrimaryContainer = Color(0xFF000000),
            secondary = Color(0xFFFFA726),
            tertiary = Color(0xFFFF9800),
            background = Color(0xFF130F0C),
            surface = Color(0xFF231D1A),
            surfaceContainerLow = Color(0xFF231D1A),
            surfaceContainer = Color(0xFF231D1A),
            surfaceContainerHigh = Color(0xFF322B28),
        )

    // 海洋 - 青色清新
    val oceanLightScheme =
        lightColorScheme(
            primary = Color(0xFF006064),
            primaryContainer = Color(0xFF00838F),
            onPrimaryContainer = Color(0xFFFFFFFF),
            secondary = Color(0xFF00838F),
            tertiary = Color(0xFF0097A7),
            background = Color(0xFFF5F8FA),
            surface = Color(0xFFFFFFFF),
            surfaceContainerLow = Color(0xFFFFFFFF),
            surfaceContainer = Color(0xFFFFFFFF),
            surfaceContainerHigh = Color(0xFFF0F4F7),
        )

    /**
     * These vals are tied to ThemePreset entries only through the when in ZxCallTheme. That when
     * is an exhaustive expression with no else branch, so adding a preset needs a light and a dark
     * val here plus a new branch there, or the build fails.
     */
    val oceanDarkScheme =
        darkColorScheme(
            primary = Color(0xFF80DEEA),
            primaryContainer = Color(0xFF4DD0E1),
            onPrimaryContainer = Color(0xFF000000),
            secondary = Color(0xFF4DD0E1),
            tertiary = Color(0xFF26C6DA),
            background = Color(0xFF0C1314),
            surface = Color(0xFF1A2224),
            surfaceContainerLow = Color(0xFF1A2224),
            surfaceContainer = Color(0xFF1A2224),
            surfaceContainerHigh = Color(0xFF283234),
        )

    // 樱花 - 粉色浪漫
    val sakuraLightScheme =
        lightColorScheme(
            primary = Color(0xFFD81B60),
            primaryContainer = Color(0xFFE91E63),
            onPrimaryContainer = Color(0xFFFFFFFF),
            secondary = Color(0xFFE91E63),
            tertiary = Color(0xFFEC407A),
            background = Color(0xFFFCF5F7),
            surface = Color(0xFFFFFFFF),
            surfaceContainerLow = Color(0xFFFFFFFF),
            surfaceContainer = Color(0xFFFFFFFF),
            surfaceContainerHigh = Color(0xFFFAF0F4),
        )

    /**
     * Tertiary 0xFFEC407A is shared by the sakura light and dark schemes, as is also the case for
     * the default pair and the mint pair.
     */
    val sakuraDarkScheme =
        darkColorScheme(
            primary = Color(0xFFF48FB1),
            primaryContainer = Color(0xFFF06292),
            onPrimaryContainer = Color(0xFF000000),
            secondary = Color(0xFFF06292),
            tertiary = Color(0xFFEC407A),
            background = Color(0xFF140D0F),
            surface = Color(0xFF231A1D),
            surfaceContainerLow = Color(0xFF231A1D),
            surfaceContainer = Color(0xFF231A1D),
            surfaceContainerHigh = Color(0xFF32282B),
        )

    // 咖啡 - 深棕色调
    val coffeeLightScheme =
        lightColorScheme(
            primary = Color(0xFF5D4037),
            primaryContainer = Color(0xFF6D4C41),
            onPrimaryContainer = Color(0xFFFFFFFF),
            secondary = Color(0xFF6D4C41),
            tertiary = Color(0xFF795548),
            background = Color(0xFFFAF7F5),
            surface = Color(0xFFFFFFFF),
            surfaceContainerLow = Color(0xFFFFFFFF),
            surfaceContainer = Color(0xFFFFFFFF),
            surfaceContainerHigh = Color(0xFFF5F0ED),
        )

    /**
     * Each value goes through Color(Long), which reads it as 0xAARRGGBB. Every entry in this
     * object uses an alpha byte of 0xFF, so all roles are fully opaque.
     */
    val coffeeDarkScheme =
        darkColorScheme(
            primary = Color(0xFFBCAAA4),
            primaryContainer = Color(0xFFA1887F),
            onPrimaryContainer = Color(0xFF000000),
            secondary = Color(0xFFA1887F),
            tertiary = Color(0xFF8D6E63),
            background = Color(0xFF130F0D),
            surface = Color(0xFF211C1A),
            surfaceContainerLow = Color(0xFF211C1A),
            surfaceContainer = Color(0xFF211C1A),
            surfaceContainerHigh = Color(0xFF2F2A28),
        )

    // 薄荷 - 绿色清新
    val mintLightScheme =
        lightColorScheme(
            primary = Color(0xFF00897B),
            primaryContainer = Color(0xFF009688),
            onPrimaryContainer = Color(0xFFFFFFFF),
            secondary = Color(0xFF009688),
            tertiary = Color(0xFF26A69A),
            background = Color(0xFFF5FAF9),
            surface = Color(0xFFFFFFFF),
            surfaceContainerLow = Color(0xFFFFFFFF),
            surfaceContainer = Color(0xFFFFFFFF),
            surfaceContainerHigh = Color(0xFFF0F7F5),
        )

    /**
     * As in the other dark presets, surfaceContainerHigh 0x283230 sits above surface 0x1A2120 in
     * every channel. Tertiary 0xFF26A69A matches the mint light scheme.
     */
    val mintDarkScheme =
        darkColorScheme(
            primary = Color(0xFF80CBC4),
            primaryContainer = Color(0xFF4DB6AC),
            onPrimaryContainer = Color(0xFF000000),
            secondary = Color(0xFF4DB6AC),
            tertiary = Color(0xFF26A69A),
            background = Color(0xFF0C1312),
            surface = Color(0xFF1A2120),
            surfaceContainerLow = Color(0xFF1A2120),
            surfaceContainer = Color(0xFF1A2120),
            surfaceContainerHigh = Color(0xFF283230),
        )
}
