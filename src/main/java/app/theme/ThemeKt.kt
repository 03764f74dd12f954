/*
 * Resolves the app-wide Material theme from stored settings. The theme mode decides light or dark,
 * and the preset picks one AppColorSchemes pair or a wallpaper-derived dynamic scheme; the result
 * wraps the content in MaterialTheme with the shared shapes and typography. Settings are read as
 * Compose state, so any change in SettingsStore recomposes the theme. Inside an Activity, the
 * system bar icon style is also synced to the chosen darkness.
 */
package app.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import app.store.SettingsStore
import app.ui.compose.AccessibilityState

val seedColor = Color(0xFF04499E)

// 动态取色主要在 Android 12 以上可用
val dynamicColorSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

@Composable
fun ZxCallTheme(content: @Composable () -> Unit) {
    // collectAsState with no initial value only exists for StateFlow, so settingsFlow must return
    // one. Each new emission recomposes this function and reruns the scheme choice below.
    val settings by SettingsStore.settingsFlow().collectAsState()
    val systemInDarkTheme = isSystemInDarkTheme()

    // 解析当前的主题设置
    val themeConfig = settings.themeConfig
    // FOLLOW_SYSTEM reads isSystemInDarkTheme, so a system-wide switch flips darkTheme even when
    // the stored settings have not changed.
    val darkTheme = when (themeConfig.themeMode) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        ThemeMode.FOLLOW_SYSTEM -> systemInDarkTheme
    }

    // 根据预设生成配色方案
    val colorScheme: ColorScheme = when (themeConfig.themePreset) {
        ThemePreset.DEFAULT -> {
            if (darkTheme) AppColorSchemes.defaultDarkScheme
            else AppColorSchemes.defaultLightScheme
        }

        ThemePreset.NATURE -> {
            if (darkTheme) AppColorSchemes.natureDarkScheme
            else AppColorSchemes.natureLightScheme
        }

        ThemePreset.ELEGANT -> {
            if (darkTheme) AppColorSchemes.elegantDarkScheme
            else AppColorSchemes.elegantLightScheme
        }

        ThemePreset.WARM -> {
            if (darkTheme) AppColorSchemes.warmDarkScheme
            else AppColorSchemes.warmLightScheme
        }

        ThemePreset.OCEAN -> {
            if (darkTheme) AppColorSchemes.oceanDarkScheme
            else AppColorSchemes.oceanLightScheme
        }

        ThemePreset.SAKURA -> {
            if (darkTheme) AppColorSchemes.sakuraDarkScheme
            else AppColorSchemes.sakuraLightScheme
        }

        ThemePreset.COFFEE -> {
            if (darkTheme) AppColorSchemes.coffeeDarkScheme
            else AppColorSchemes.coffeeLightScheme
        }

        ThemePreset.MINT -> {
            if (darkTheme) AppColorSchemes.mintDarkScheme
            else AppColorSchemes.mintLightScheme
        }

        ThemePreset.DYNAMIC -> {
            if (dynamicColorSupported) {
                // The dynamic scheme builders require API 31, hence the check above. They get
                // their context from AccessibilityState.requireApp() rather than from
                // LocalContext.
                val app = AccessibilityState.requireApp()
                if (darkTheme) dynamicDarkColorScheme(app)
                else dynamicLightColorScheme(app)
            } else {
                // 回退到默认方案
                if (darkTheme) AppColorSchemes.defaultDarkScheme
                else AppColorSchemes.defaultLightScheme
            }
        }
    }

    // 只有真实Activity才在这里处理window相关修改
    val context = LocalContext.current
    if (context is Activity) {
        // 更新 Activity 的状态栏和导航栏样式
        LaunchedEffect(darkTheme) {
            // Keying LaunchedEffect on darkTheme makes this block run only when darkness flips,
            // not on every recomposition. The light-bar flags are set to the inverse of darkTheme,
            // so a light theme gets dark bar icons.
            val controller = WindowCompat.getInsetsController(context.window, context.window.decorView)
            controller.isAppearanceLightStatusBars = !darkTheme
            controller.isAppearanceLightNavigationBars = !darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = AppShapes.shapes,
        // 字体间距大小
        typography = AppTypography.typography,
        content = { content() }
    )
}
