/*
 * Renders the holiday limit section from a DeviceLimitConfig: a row showing holidayTimeLimit in
 * minutes, a header with an add button, and one item per entry in holidayBlockedTimeRanges. Dialog
 * visibility and the edited index live in MutableState values owned by the caller, so this
 * function only flips them. Deleting an entry builds a new config and saves it through
 * GlobalState.configManager inside the caller's coroutine scope.
 */
package app.limit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.store.DeviceLimitConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun AvailableTimeContent(
    config: DeviceLimitConfig,
    showTimeRangeDialog: MutableState<Boolean>,
    editingTimeRangeIndex: MutableState<Int>,
    deleteTimeRangeDialog: MutableState<Boolean>,
    scope: CoroutineScope
) {
    // The value is shown as minutes with a Chinese unit suffix, e.g. 30 becomes "30分钟"; tapping
    // the row sets showTimeRangeDialog to true.
    val formattedTime = "${config.holidayTimeLimit}分钟"
    
    // 时间限制设置项
    settingItem(
        title = "可用时长",
        value = formattedTime,
        onClick = { showTimeRangeDialog.value = true }
    )
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "可用时段",
                fontSize = 16.sp
            )
            // Sets editingTimeRangeIndex to -1 rather than to an existing position, then sets
            // deleteTimeRangeDialog to true.
            IconButton(onClick = {
                editingTimeRangeIndex.value = -1
                deleteTimeRangeDialog.value = true
            }) {
                Icon(Icons.Default.Add, contentDescription = "添加时段")
            }
        }
        // Each delete callback captures the index and config from this composition.
        config.holidayBlockedTimeRanges.forEachIndexed { index, timeRange ->
            timeRangeItem(
                timeRange = timeRange,
                onDelete = { 
                    scope.launch {
                        // Works on a copy, so the config passed in is not changed; for example,
                        // ranges [A, B, C] with index 1 give [A, C].
                        val updatedTimeRanges = config.holidayBlockedTimeRanges.toMutableList().apply { removeAt(index) }
                        val updatedConfig = config.copy(
                            holidayBlockedTimeRanges = updatedTimeRanges,
                            updatedAt = System.currentTimeMillis()
                        )
                        
                        // The save runs in a coroutine from scope, so it stops if that scope is
                        // cancelled first.
                        val configManager = GlobalState.configManager
                        configManager.saveConfig(updatedConfig)
                    }
                }
            )
        }
        // With no ranges, grey placeholder text replaces the empty list.
        if (config.holidayBlockedTimeRanges.isEmpty()) {
            Text(
                text = "未设置可用时段",
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
    }
}
