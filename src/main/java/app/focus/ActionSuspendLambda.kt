/*
 * Runs one of three suspend actions chosen by caseId, each casting the three untyped arguments to
 * that case's types. Case 0 ends a focus session, saving it off the main thread only when it
 * lasted at least 300 seconds. Case 4 applies an app selection handed back through a
 * SavedStateHandle, or else loads a limit group. Every other caseId appends a blocked time range
 * to the workday or holiday list in the settings flow.
 */
package app.focus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telnerix.call.data.TimerState
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import com.telnerix.call.utils.toast
import app.limit.ui.LoadLimitGroupTask
import app.store.DeviceLimitConfig
import app.store.TimeRange2
import app.store.SettingsStore.settingsFlow
import app.ui.compose.AccessibilityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Callers must pass arguments that match the casts for their caseId; a wrong concrete type throws
 * ClassCastException when invoked.
 */
class ActionSuspendLambda(
    private val caseId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) {
    /**
     * Every case returns Unit.
     */
    suspend operator fun invoke(): Any {
        when (caseId) {
            0 -> {
                val model = firstArg as FocusViewModel
                val stopState = secondArg as () -> Unit
                val timerState = thirdArg as State<TimerState>

                // Example: 299 seconds only toasts and stops the timer, 300 launches
                // SaveFocusRecord on IO, and a negative value skips both.
                if (timerState.value.currentSeconds >= 0) {
                    if (timerState.value.currentSeconds >= 300) {
                        val continuation = SaveFocusRecord(model)
                        // launch returns at once, so stopState below runs before the save
                        // completes.
                        AccessibilityState.appScope.launch(Dispatchers.IO, block = continuation)
                    } else {
                        toast("专注时间小于5分钟，不保存记录")
                        model.stopTimer()
                    }
                }

                // Runs in every branch, including negative seconds.
                stopState()
            }

            4 -> {
                val groupId = secondArg as String
                val limitViewModel = thirdArg as AppLimitConfigViewModel
                val route = firstArg as SavedStateHandle?
                val isSaved = route?.get<Boolean>("confirmed_selection") ?: false

                // A null handle counts as not confirmed, so nothing is applied.
                if (isSaved) {
                    route?.get<List<String>>("selected_apps")?.let { selectedPackages ->
                        limitViewModel.mutableGroups.value = selectedPackages
                        limitViewModel.resolveAppInfos(selectedPackages)
                        route?.remove<List<String>>("selected_apps")
                    }
                    // Both keys are removed so the same selection is not applied again on a later
                    // call.
                    route?.remove<Boolean>("confirmed_selection")
                }

                // Skipping the load right after a selection was applied keeps group data from
                // overwriting it; blank ids such as "  " never load.
                if (groupId.trim().isNotEmpty() && !isSaved) {
                    limitViewModel.viewModelScope.launch(Dispatchers.IO) { LoadLimitGroupTask(limitViewModel, groupId).run() }
                }

            }
            else -> {
                val deviceConfig = firstArg as DeviceLimitConfig
                val newRange = secondArg as TimeRange2
                val isWorkday = thirdArg as MutableState<Boolean>
                val flow = settingsFlow()

                if (isWorkday.value) {
                    // The list starts from the passed deviceConfig, not from the settings inside
                    // update, so the stored list becomes that snapshot plus newRange.
                    val updated = deviceConfig.workdayBlockedTimeRanges.toMutableList()
                    updated.add(newRange)
                    flow.update { settings ->
                        settings.copy(
                            deviceLimitConfig = settings.deviceLimitConfig.copy(
                                workdayBlockedTimeRanges = updated
                            )
                        )
                    }
                } else {
                    val updated = deviceConfig.holidayBlockedTimeRanges.toMutableList()
                    updated.add(newRange)
                    flow.update { settings ->
                        settings.copy(
                            deviceLimitConfig = settings.deviceLimitConfig.copy(
                                holidayBlockedTimeRanges = updated
                            )
                        )
                    }
                }
            }
        }

        return Unit
    }
}
