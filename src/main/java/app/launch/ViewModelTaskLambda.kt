/*
 * Runs one suspending view-model task picked by caseIndex. Index 0 checks for updates into
 * updateStatus and prints, rather than propagates, any exception. Every other index shows the
 * notification-permission dialog, waits for it, then stores two settings flags.
 */
package app.launch

import app.limit.ui2.StringResources
import app.store.SettingsStore

import com.telnerix.call.R
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.utils.update.checkUpdate

import kotlinx.coroutines.flow.update

class ViewModelTaskLambda(
    private val viewModel: MainViewModel,
    private val caseIndex: Int
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> {
                try {
                    checkUpdate(viewModel.updateStatus)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                viewModel.downloadProgress.waitResult(
                    title = "通知权限",
                    details = StringResources.getString(R.string.notification_permission)
                    ,
                    confirmText = "确定"
                )
                // Remember that the notification prompt has been handled
                SettingsStore.settingsFlow().update {
                    // Both flags are set after the dialog returns, whatever the answer, because
                    // waitResult's result is ignored; copy keeps all other fields.
                    it.copy(hasHuaWeiNotifyTips = true, hasHuaWeiAgreeNotify = true)
                }
            }
        }
    }
}
