/*
 * Renders the settings scaffold body, built from the night mode flag, context and two shared
 * MutableStates. The body has a night-mode selector whose callback writes into themeState and a
 * three-column grid of theme presets that read and write selectionState. The grid content lambda
 * is cached and rebuilt only when nightMode or context changes. A dynamic-colour entry is appended
 * after the presets when dynamicColorSupported is true.
 */
package app.ui.setting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.limit.ui.ThemePresetGridItem
import app.theme.ThemeMode
import app.theme.ThemePreset
import app.theme.dynamicColorSupported
import unnamed.StateUpdater

/**
 * ScaffoldBodyLambda.kt
 * 模块：设置页 Scaffold Body Lambda
 * 作用：提供 Scaffold 主体内容的 Lambda
 */
class ScaffoldBodyLambda(
    private val nightMode: Boolean,
    private val context: Context,
    private val themeState: androidx.compose.runtime.MutableState<ThemeMode>,
    private val selectionState: androidx.compose.runtime.MutableState<ThemePreset>
) {

    /**
     * Scaffold 主体内容
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Keyed on nightMode and context only; selectionState is not a key, so the cached lambda
        // keeps the state object it captured first.
        val lazyGridContent = androidx.compose.runtime.remember(nightMode, context) {
            // One grid cell per preset index, followed by a single dynamic-theme cell when the
            // device supports dynamic colour.
            val grid: LazyGridScope.() -> Unit = {
                items(presets.size) { ThemePresetGridItem(selectionState, it) }
                if (dynamicColorSupported) item(content = DynamicThemeItemLambda(nightMode, context, selectionState))
            }
            // Returning the explicitly typed lambda makes remember yield LazyGridScope.() -> Unit,
            // which matches the grid's content parameter.
            grid
        }

        // Padding is applied before background, so the background fills only the area inside the
        // scaffold's inner padding; the scroll modifier comes last and scrolls the whole column.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 夜间模式选择
            Text(
                "夜间模式",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge
            )
            // The updater is remembered without keys, so the same instance is reused across
            // recompositions. The casts widen the state to MutableState<Any?> and narrow the
            // result to the selector's callback type.
            NightModeSelector(
                themeState.value,
                remember { StateUpdater(themeState as androidx.compose.runtime.MutableState<Any?>, 22) } as (ThemeMode) -> Unit
            )

            // 颜色主题选择
            Text(
                "主题设置",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge
            )

            // Three fixed columns with 8 dp spacing in both directions; weight(1f) assigns the
            // grid the column's leftover space.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = lazyGridContent
            )
        }
    }
}
