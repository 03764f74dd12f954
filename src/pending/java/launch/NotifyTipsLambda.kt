package launch

import app.store.SettingsStore
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult
import kotlinx.coroutines.flow.update

/**
 * The first-run tips for Huawei devices: their system hides notifications until they are allowed
 * in its settings. The answer is kept, so the tips show once; agreeing starts the request.
 */
class NotifyTipsLambda(private val activity: MainActivity, private val caseIndex: Int) {
    suspend operator fun invoke() {
        val agreed = activity.mainViewModel.downloadProgress.waitResult(
            title = "通知提示",
            details = "华为手机需要允许本应用的通知，专注计时和倒计时提醒才能显示在通知栏。是否现在去开启？",
            confirmText = "去开启",
            cancelText = "暂不",
            cancelable = false,
        )
        SettingsStore.settingsFlow().update { it.copy(hasHuaWeiNotifyTips = true, hasHuaWeiAgreeNotify = agreed) }
    }
}
