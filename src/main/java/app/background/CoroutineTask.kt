/*
 * Runs one of several suspend jobs picked by kind, with target as the object it works on. Kinds
 * other than 4 and 12 return at once, and argument is never read. Kind 4 keeps running to persist
 * settings changes, and kind 12 fills the whitelist screen once.
 */
package app.background

import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import android.app.Activity
import app.store.AppSettings
import app.store.SettingsStore
import app.ui.compose.AppUsageTask
import com.telnerix.call.ui.limit.WhiteListAppViewModel
import kotlinx.coroutines.flow.update
import app.ui.compose.FlowDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext

/**
 * Background task chosen by [kind]: 4 writes every later value of the settings flow in [target]
 * back to MMKV "store-v1" as JSON.
 */
class CoroutineTask(val kind: Int, val target: Any?, val argument: Any?) : suspend () -> Unit {
    companion object {
        /** Starts the SDKs as after the privacy consent (FlowDispatcher kind 0). */
        suspend fun start(activity: Activity) = FlowDispatcher(activity.application, 0).emit(true)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        when (kind) {
            // A StateFlow hands each new collector its current value, and drop(1) skips it so only
            // later changes are written. collect never ends by itself, so this branch stops only
            // when its coroutine is cancelled.
            4 -> (target as MutableStateFlow<AppSettings>).drop(1).collect { settings ->
                withContext(Dispatchers.IO) {
                    // The encode runs on the IO dispatcher, so collection on the caller's thread
                    // is not blocked by the write.
                    kv.encode("store-v1", json.encodeToString(AppSettings.serializer(), settings))
                }
            }
            // The whitelist screen's load: installed user apps, those already whitelisted selected.
            12 -> {
                val viewModel = target as WhiteListAppViewModel
                val apps = withContext(Dispatchers.IO) { AppUsageTask.getInstalledUserApps(includeSystemApps = false) }
                // The whitelist is read once here, so later settings changes don't update the
                // screen.
                val white = SettingsStore.settingsFlow().value.deviceLimitConfig.whiteAppsList
                viewModel.whiteListPackages = white
                viewModel.mutableUiState.update { it.copy(allApps = apps, selectedApps = apps.filter { a -> a.packageName in white }, isLoading = false) }
            }
        }
    }
}
