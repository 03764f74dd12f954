/*
 * Holds a theme card's title, its preset key and the color scheme it previews.
 */
package app.ui.setting

import androidx.compose.material3.ColorScheme
import app.theme.ThemePreset

data class ThemeInfo(val title: String, val preset: ThemePreset, val colorScheme: ColorScheme)
