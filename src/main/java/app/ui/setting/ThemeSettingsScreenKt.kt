/*
 * Builds a theme settings screen in Compose: a Scaffold with a transparent top bar whose back
 * button calls onBack, and a body that receives the night mode and preset as MutableState objects
 * seeded once from SettingsStore.settingsFlow. NightModeSelector offers three ThemeMode cards and
 * reports a tap through its callback without storing anything. presetCard draws a miniature screen
 * from a ThemeInfo's ColorScheme. setPresetStyle is the one function here that writes to the
 * store, and it replaces only themeConfig.themePreset. Selection flows down as plain values and
 * comes back up through lambdas, so callers decide what a tap changes.
 */
@file:JvmName("ThemeSettingsScreenKt")

package app.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.store.SettingsStore
import app.theme.AppColorSchemes
import app.theme.ThemeMode
import app.theme.ThemePreset
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeSettingsScreen(
    onBack: () -> Unit
) {
    // remember has no keys, so the store is read only when the screen first enters composition.
    // Later changes to settingsFlow do not reach these states, and assigning to them does not
    // write back to the store.
    val modeState = remember { mutableStateOf(SettingsStore.settingsFlow.value.themeConfig.themeMode) }
    val presetState = remember { mutableStateOf(SettingsStore.settingsFlow.value.themeConfig.themePreset) }
    // Reading through the delegate makes this composable recompose whenever modeState is assigned,
    // so isSystemDark follows a new choice at once.
    val currentMode by modeState

    // DARK gives true and LIGHT gives false whatever the device is set to; only FOLLOW_SYSTEM asks
    // the system. The when has no else branch, so adding a ThemeMode value will not compile until
    // it gets a branch here.
    val isSystemDark = when (currentMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.FOLLOW_SYSTEM -> isSystemInDarkTheme()
    }

    val context = LocalContext.current

    // Scaffold hands innerPadding to the body so the body can stay clear of the top bar. The flag,
    // the context and both states reach the body as arguments, not through the store.
    Scaffold(
        topBar = {
            ThemeSettingsAppBar(onBack = onBack)
        }
    ) { innerPadding ->
        ScaffoldBodyLambda(isSystemDark, context, modeState, presetState)(innerPadding)
    }
}


// Source form of ThemeSettingsAppBar.java, whose title and back-icon lambdas are not in the tree.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ThemeSettingsAppBar(onBack: () -> Unit) {
    // The transparent container lets whatever lies behind the Scaffold show through the bar. The
    // back icon has no content description.
    TopAppBar(
        title = { Text("主题设置") },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

@Composable
internal fun NightModeSelector(
    currentMode: ThemeMode,
    onModeChange: (ThemeMode) -> Unit
) {
    // The cards carry no weight, so each is only as wide as its icon and label, with 8dp between
    // them. A longer label widens only its own card.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Exactly one card is selected for any mode, because each compares currentMode with a
        // different value. A tap only calls onModeChange; storing the mode and passing back a new
        // currentMode is left to the caller.
        DarkModeCard(
            icon = Icons.Default.Android,
            label = "跟随系统",
            isSelected = currentMode == ThemeMode.FOLLOW_SYSTEM,
            onClick = { onModeChange(ThemeMode.FOLLOW_SYSTEM) }
        )
        DarkModeCard(
            icon = Icons.Default.LightMode,
            label = "浅色模式",
            isSelected = currentMode == ThemeMode.LIGHT,
            onClick = { onModeChange(ThemeMode.LIGHT) }
        )
        DarkModeCard(
            icon = Icons.Default.DarkMode,
            label = "深色模式",
            isSelected = currentMode == ThemeMode.DARK,
            onClick = { onModeChange(ThemeMode.DARK) }
        )
    }
}

@Composable
private fun DarkModeCard(icon: ImageVector, label: String, isSelected: Boolean, onClick: () -> Unit) {
    // One color serves the border, the icon tint and the text. It is primary when selected and
    // onSurface at 20% alpha otherwise, so an unselected card looks greyed out.
    val color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    // clip comes before clickable so the ripple keeps the 6dp rounded corners. Padding comes last,
    // so the whole 12dp margin lies inside the tap area.
    Column(
        modifier = Modifier
            .border(1.dp, color, RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            tint = color
        )
        Spacer(Modifier.height(8.dp))
        Text(text = label, color = color, style = MaterialTheme.typography.bodyMedium)
    }
}

// --- 数据定义 ---

/**
 * Each entry pairs a stored ThemePreset with its light ColorScheme. Previews always draw from these
 * light schemes.
 */
internal val presets = listOf(
    ThemeInfo("默认蓝色", ThemePreset.DEFAULT, AppColorSchemes.defaultLightScheme),
    ThemeInfo("自然绿色", ThemePreset.NATURE, AppColorSchemes.natureLightScheme),
    ThemeInfo("优雅紫色", ThemePreset.ELEGANT, AppColorSchemes.elegantLightScheme),
    ThemeInfo("温暖橙色", ThemePreset.WARM, AppColorSchemes.warmLightScheme),
    ThemeInfo("海洋蓝", ThemePreset.OCEAN, AppColorSchemes.oceanLightScheme),
    ThemeInfo("樱花粉", ThemePreset.SAKURA, AppColorSchemes.sakuraLightScheme),
    ThemeInfo("咖啡棕", ThemePreset.COFFEE, AppColorSchemes.coffeeLightScheme),
    ThemeInfo("薄荷绿", ThemePreset.MINT, AppColorSchemes.mintLightScheme)
)

@Composable
internal fun presetCard(item: ThemeInfo, selected: Boolean, onSelect: () -> Unit) {
    /**
     * Only the title and scheme are passed on. Whether the card is selected is decided by the
     * caller, not by item.preset.
     */
    ThemePreviewCard(item.title, item.colorScheme,selected,onSelect)
}

@Composable
private fun ThemePreviewCard(
    title: String,
    colorScheme: ColorScheme,
    selected: Boolean,
    onClick: () -> Unit,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same color also fills the content block below, so selection changes only the border
        // and the check icon.
        val unselectedBorderColor = colorScheme.onSurface.copy(alpha = 0.2f)
        // The card is 120dp wide at 9:16, about 213dp tall. The 4dp border fills the outer ring,
        // and padding pulls everything else in by 4dp. The 13dp inner clip is the 17dp outer
        // radius minus that 4dp, so the two curves line up. clickable comes after padding, so taps
        // on the border ring are not handled.
        Column(
            modifier = Modifier
                .width(120.dp)
                .aspectRatio(9f / 16f)
                .border(
                    4.dp,
                    if (selected) colorScheme.primary else unselectedBorderColor,
                    RoundedCornerShape(17.dp)
                )
                .padding(4.dp)
                .clip(RoundedCornerShape(13.dp))
                .background(colorScheme.background)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 第一个矩形：头部区域
            // 内部包含一个截断的矩形和选中图标
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 截断的矩形 (左侧)
                Box(
                    modifier = Modifier
                        .fillMaxHeight(0.8f)
                        .weight(0.7f)
                        .padding(end = 4.dp) // 给右侧图标留出空间
                        .background(colorScheme.onSurface, MaterialTheme.shapes.small)
                )

                // 选中图标 (右侧)
                Box(
                    modifier = Modifier
                        .weight(0.3f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The header's inner width is 112dp minus 16dp of row padding, which leaves
                    // 96dp. The 0.7/0.3 split gives the bar 67.2dp, less its 4dp end padding, and
                    // the icon slot 28.8dp, which fits a 24dp default icon.
                    if (selected)
                        Icon(Icons.Default.CheckCircle,null,tint = colorScheme.primary)
                }
            }

            // 第二个矩形：内容区域 (左侧高窄，右侧宽长)
            Box(
                modifier = Modifier
                    .padding(top = 2.dp, start = 8.dp)
                    .background(
                        unselectedBorderColor,
                        MaterialTheme.shapes.small
                    )
                    .fillMaxWidth(0.5f)
                    .aspectRatio(0.7037037f),
                contentAlignment = Alignment.TopStart // 内容从左上角开始
            ) {
                // The block around this chip is half of the 104dp left after its 8dp start
                // padding, so it is 52dp wide and about 74dp tall (52 / 0.7037037). The two 12dp
                // boxes exactly fill the chip's 24dp width, so tertiary and secondary each take
                // half of it.
                Row(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp, 16.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(12.dp)
                            .background(colorScheme.tertiary)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(12.dp)
                            .background(colorScheme.secondary)
                    )
                }
            }

            // weight(1f) 会使其填充所有剩余空间
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Surface takes its color and tonal tint from the app's MaterialTheme, not from
                // colorScheme, so this strip's own background does not follow the previewed
                // preset.
                Surface(
                    tonalElevation = 3.dp,
                ) {
                    (ThemeSwatchRow(colorScheme) as @Composable () -> Unit)()
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The title uses the app theme's typography and the surrounding content color, not the
        // preview scheme.
        Text(title, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Only SettingsStore is written. The screen's presetState is left as it is, so the highlighted
 * card changes only if the caller also sets that state.
 */
fun setPresetStyle( style: ThemePreset) {
    // update re-runs the lambda if another writer changes the value first, so it must stay free of
    // side effects. copy keeps every other field of the settings and of themeConfig.
    SettingsStore.settingsFlow.update {
        it.copy(themeConfig = it.themeConfig.copy(themePreset = style))
    }
}
