/*
 * Renders the limit settings page as a padded lazy list with one switch, which reads the device
 * limit config from the settings flow and writes back only its temp-exit flag.
 */
package app.limit.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.store.SettingsStore
import com.telnerix.call.ui.common.TextSwitch
import kotlinx.coroutines.flow.update

/**
 * Lazy list filling the limit settings scaffold body.
 */
@Composable
fun LimitSettingContent(innerPadding: PaddingValues) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentPadding = PaddingValues(horizontal = 16.dp),
        // One capture-free item: the device limits' temporary-exit setting, which only this page writes.
        content = { item { TempExitSettingItem() } },
    )
}

/** 允许临时退出：写 deviceLimitConfig.tempExitEnabled，设备限制的遮罩据此给出（或不给）临时退出 */
@Composable
private fun TempExitSettingItem() {
    // collectAsState subscribes to the flow, so each new settings value recomposes this item with
    // fresh checked and subtitle values.
    val config = SettingsStore.settingsFlow().collectAsState().value.deviceLimitConfig
    // update applies the copy to the latest value and retries on a concurrent change, so only
    // tempExitEnabled changes and all other fields keep their current contents.
    TextSwitch(title = "允许临时退出", subtitle = "每月最多 ${config.tempExitMaxPerMonth} 次", checked = config.tempExitEnabled) { checked ->
        SettingsStore.settingsFlow().update { it.copy(deviceLimitConfig = it.deviceLimitConfig.copy(tempExitEnabled = checked)) }
    }
}
