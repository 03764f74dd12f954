/*
 * Holds two composables. One picks the limit pager's screen by page index. The other renders one
 * theme preset card, marked selected when it matches the current theme.
 */
package app.limit.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telnerix.call.ui.limit.LimitAppViewModel
import app.theme.ThemePreset
import app.ui.setting.ActionLambda
import app.ui.setting.presetCard
import app.ui.setting.presets

/** 限制页 Pager 的页面：第 0 页为应用限制，第 1 页为设备限制 */
@Composable
internal fun PagerScope.LimitPagerPage(viewModel: LimitAppViewModel, page: Int) {
    // Pages other than 0 and 1 render nothing.
    when (page) {
        0 -> LimitAppScreen(viewModel)
        1 -> LimitDeviceScreen()
    }
}

/** 主题设置网格中的单个预设卡片 */
@Composable
internal fun LazyGridItemScope.ThemePresetGridItem(theme: MutableState<ThemePreset>, idx: Int) {
    val preset = presets[idx]
    val selected = theme.value == preset.preset
    // Keyed on preset, so the same click handler survives recompositions until the preset changes.
    val onClick = remember(preset) { ActionLambda(4, preset, theme) }
    presetCard(preset, selected, onClick)
}
