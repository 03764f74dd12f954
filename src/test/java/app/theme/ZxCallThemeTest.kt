/*
 * Checks that ZxCallTheme takes its colors from the theme config in SettingsStore's flow and
 * recomposes when that config changes. APP.defaultApp and MMKV are set before the flow is touched.
 * The scheme is captured from inside the theme's composition, and each assertion runs in runOnIdle
 * so that recomposition after an update has finished first.
 */
package app.theme

import android.app.Application
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import app.store.SettingsStore
import com.telnerix.call.APP
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored theme mode and preset choose the scheme the app draws with, and a change is drawn at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZxCallThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun darkModeChoosesDarkScheme() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        APP.defaultApp = app
        MMKV.initialize(app)
        SettingsStore.settingsFlow().update { it.copy(themeConfig = ThemeConfig(ThemeMode.DARK, ThemePreset.NATURE)) }

        // Reassigned on each recomposition of the content, so after idle it holds the scheme of
        // the latest frame; only the background colors are compared.
        var scheme: ColorScheme? = null
        rule.setContent { ZxCallTheme { scheme = MaterialTheme.colorScheme } }
        rule.runOnIdle { assertEquals(AppColorSchemes.natureDarkScheme.background, scheme!!.background) }

        SettingsStore.settingsFlow().update { it.copy(themeConfig = it.themeConfig.copy(themeMode = ThemeMode.LIGHT)) }
        rule.runOnIdle { assertEquals(AppColorSchemes.natureLightScheme.background, scheme!!.background) }
    }
}
