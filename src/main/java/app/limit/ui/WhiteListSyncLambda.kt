/*
 * Runs whitelist work chosen by kind. Kind 0 starts a separate IO coroutine on the view model
 * scope and returns at once. Any other value copies the selected apps' package names into
 * deviceLimitConfig.whiteAppsList in the stored settings.
 */
package app.limit.ui

import androidx.lifecycle.viewModelScope

import app.background.CoroutineTask
import app.store.SettingsStore

import com.telnerix.call.ui.limit.WhiteListAppViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Background work for the whitelist screen; [kind] 1 stores the selected packages in the settings.
 */
class WhiteListSyncLambda(
    private val viewModel: WhiteListAppViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    CoroutineTask(kind = 12, target = viewModel, argument = null).invoke()
                }
            }
            else -> {
                // The list keeps the order of selectedApps, and an empty selection stores an empty
                // whiteAppsList.
                val packages = viewModel.mutableUiState.value.selectedApps.map { it.packageName }
                val currentSettings = SettingsStore.settingsState().value
                val updatedLimitConfig = currentSettings.deviceLimitConfig.copy(whiteAppsList = packages)
                SettingsStore.settingsState().value = currentSettings.copy(deviceLimitConfig = updatedLimitConfig)
            }
        }
    }
}
