/*
 * Runs one of two dialog flows chosen by variant when called as a suspend lambda taking a
 * CoroutineScope, though invoke ignores the scope and just calls run. Each flow first shows a
 * dialog through the view model's downloadProgress, then either opens the system accessibility
 * settings screen or stores settings with tips hidden.
 */
package app.limit.ui

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.State
import app.ui.compose.AccessibilityState.requireApp
import app.core2.ActivityLauncher
import app.limit.ui2.StringResources
import app.store.AppSettings
import app.store.SettingsStore
import com.telnerix.call.R
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import kotlinx.coroutines.CoroutineScope

// Variants 0 and 2 explain the permission and open the accessibility settings; 1 confirms the usage guide.
class AccessibilityGuideAction(private val viewModel: MainViewModel, private val state: State<*>, private val variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (variant) {
            0 -> {
                // Here state must hold a Boolean or the cast throws. When it is true, the confirm
                // text is dialog_not_use and the dialog is not cancelable; when false, it reads
                // dialog_now_use and cancelable is true.
                viewModel.downloadProgress.waitResult("权限说明", StringResources.getString(R.string.accessibility_permission_explanation), confirmText = StringResources.getString(if (state.value as Boolean) R.string.dialog_not_use else R.string.dialog_now_use), cancelable = !(state.value as Boolean))
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                // Assigning flags replaces any already set. Android requires NEW_TASK when the
                // context given to start is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ActivityLauncher.start(requireApp(), intent)
            }
            1 -> {
                viewModel.downloadProgress.waitResult("我已学会使用", "如需再次查看，请前往设置-》其他-》使用指南", confirmText = "我知道了", cancelable = true)
                // Writes a copy of state.value, which must be AppSettings. Only showTips changes:
                // the tips row of the Limits tab goes away.
                SettingsStore.settingsState().value = (state.value as AppSettings).copy(showTips = false)
            }
            else -> {
                // Reached for every variant other than 0 and 1, and runs the same steps as variant
                // 0.
                viewModel.downloadProgress.waitResult("权限说明", StringResources.getString(R.string.accessibility_permission_explanation), confirmText = StringResources.getString(if (state.value as Boolean) R.string.dialog_not_use else R.string.dialog_now_use), cancelable = !(state.value as Boolean))
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ActivityLauncher.start(requireApp(), intent)
            }
        }
    }
}
