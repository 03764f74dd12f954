package app.limit.ui

import app.store.DeviceLimitConfig
import app.store.SettingsStore
import kotlinx.coroutines.flow.update

/**
 * Removes the time range at [position]: mode 0 edits the workday ranges, any other mode the holiday ranges.
 */
class RemoveEntryLambda(private val store: DeviceLimitConfig, private val position: Int, private val mode: Int){
    operator fun invoke() {
        if (mode == 0) {
            // The list is copied from the passed-in store rather than the flow's current value;
            // removeAt throws if position is out of range.
            val ranges = store.workdayBlockedTimeRanges.toMutableList().also { it.removeAt(position) }
            // Only this list inside deviceLimitConfig is replaced; other settings fields are
            // kept.
            SettingsStore.settingsFlow.update { it.copy(deviceLimitConfig = it.deviceLimitConfig.copy(workdayBlockedTimeRanges = ranges)) }
        } else {
            val ranges = store.holidayBlockedTimeRanges.toMutableList().also { it.removeAt(position) }
            SettingsStore.settingsFlow.update { it.copy(deviceLimitConfig = it.deviceLimitConfig.copy(holidayBlockedTimeRanges = ranges)) }
        }
    }
}
