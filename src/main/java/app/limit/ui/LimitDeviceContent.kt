/*
 * Draws the device limit section from a DeviceLimitConfig: a duration row given a
 * BooleanStateSetter over dialogState, a time-range header whose edit button gets a
 * StateResetAction over editState and slotsState, and one row per blocked range with its own
 * RemoveSlotAction. The displayed values come only from limitState, while the mutable states are
 * passed on to those actions and are not read here.
 */
package app.limit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.focus.BooleanStateSetter
import app.focus.StateResetAction
import app.store.DeviceLimitConfig
import app.store.TimeRangeConfig
import kotlinx.coroutines.CoroutineScope

class LimitDeviceContent(private val limitState: DeviceLimitConfig, private val dialogState: MutableState<Boolean>, private val editState: MutableState<Boolean>, private val slotsState: MutableState<MutableList<TimeRangeConfig>>, private val scope: CoroutineScope) {
    @Composable
    operator fun invoke() {
        // Shows the workday limit followed by the minutes unit, so a limit of 45 becomes "45分钟".
        val durationText = "${limitState.workdayTimeLimitAlias}分钟"

        // This remember has no keys, so the same setter instance is kept across recompositions at
        // this call site.
        settingItem("可用时长", durationText, remember { BooleanStateSetter(dialogState, 24) })

        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "可用时段", fontSize = 16.sp)
                IconButton(onClick = remember { StateResetAction(editState, slotsState, 6) }, content = LimitComposables.titleLambda)
            }
            // The keys create a new RemoveSlotAction whenever the scope, config or index changes.
            // For example, with three ranges the rows get indices 0, 1 and 2.
            limitState.workdayBlockedTimeRangesAlias.forEachIndexed { index, range ->
                timeRangeItem(range, remember(scope, limitState, index) { RemoveSlotAction(scope, limitState, index, 0) })
            }
            // With no ranges the loop draws nothing, so this gray hint takes their place.
            if (limitState.workdayBlockedTimeRangesAlias.isEmpty()) {
                Text("未设置可用时段", modifier = Modifier.padding(vertical = 8.dp), color = Color.Gray, fontSize = 14.sp)
            }
        }
    }
}
