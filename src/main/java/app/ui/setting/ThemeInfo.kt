package app.ui.setting

import androidx.compose.material3.ColorScheme
import app.theme.CheckboxColorsHolder

/**
 * One preset card: its title, the mode selected on click and its colours.
 */
data class ThemeInfo(val title: String, val preset: CheckboxColorsHolder.ThemeMode2, val colorScheme: ColorScheme)
