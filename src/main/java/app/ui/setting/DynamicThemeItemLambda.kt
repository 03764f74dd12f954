/*
 * Builds a lazy-grid item that shows the platform's dynamic color preset as a card, marked
 * selected when the shared preset state holds DYNAMIC. isDark picks the dark or light dynamic
 * scheme for the preview.
 */
package app.ui.setting

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.theme.ThemePreset

fun DynamicThemeItemLambda(isDark: Boolean, context: Context, presetState: MutableState<ThemePreset>): @Composable LazyGridItemScope.() -> Unit = {
    val presetInfo = ThemeInfo("动态配色", ThemePreset.DYNAMIC, if (isDark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context))
    val onClick = remember { StateSetterAction(presetState, 1) as () -> Unit }
    presetCard(presetInfo, presetState.value == presetInfo.preset, onClick)
}
