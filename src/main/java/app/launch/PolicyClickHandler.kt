/*
 * Shows a non-cancelable consent dialog when the stored settings lack agreement, records agreement
 * in the settings flow, and finishes the activity if the dialog's coroutine ends abnormally before
 * agreement is stored.
 */
package app.launch

import androidx.lifecycle.lifecycleScope
import app.store.SettingsStore
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Asks for the privacy policy and user agreement until they are agreed. Agreeing sets
 * agreePrivacy, which starts the SDKs (App); declining closes the app.
 */
fun PolicyClickHandler(activity: MainActivity) {
    // Agreement already stored means nothing is shown, so calling this again after agreeing does
    // nothing.
    if (SettingsStore.settingsFlow().value.agreePrivacy) return
    // Declining cancels the dialog's coroutine; the app closes then.
    activity.lifecycleScope.launch {
        activity.mainViewModel.downloadProgress.waitResult(
            title = "用户协议与隐私政策",
            details = "请阅读并同意《用户协议》和《隐私政策》。同意后，我们才会启动统计与广告服务；你可以在设置-关于中随时查看这两份文件。",
            confirmText = "同意",
            cancelText = "不同意",
            cancelable = false,
        )
        // Reached only when waitResult returns normally; the completion handler then gets a null
        // cause and leaves the activity open.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
    }.invokeOnCompletion { if (it != null && !SettingsStore.settingsFlow().value.agreePrivacy) activity.finish() }
}
