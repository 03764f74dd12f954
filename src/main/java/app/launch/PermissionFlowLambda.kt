/*
 * Runs one suspending step picked by caseIndex: it requests a permission through the activity,
 * shows an explanation dialog and waits for it, or mirrors the excludeFromRecents setting into
 * RecentsVisibilityCollector. Every case returns once its step finishes, except case 0, which
 * keeps collecting until the caller's coroutine is cancelled. Because invoke suspends, it must be
 * called from a coroutine, such as one in the activity's lifecycleScope.
 */
package app.launch

import androidx.lifecycle.lifecycleScope

import app.core2.mapToStateFlow
import app.store.SettingsStore

import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult

class PermissionFlowLambda(
    private val activity: MainActivity,
    private val caseIndex: Int
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            // Several indices share one permission request, so renumbering callers changes which
            // prompt appears.
            1, 2, 7 -> activity.requiredPermission(notificationState)
            3, 5 -> activity.requiredPermission(usageStatState)
            6 -> activity.requiredPermission(canDrawOverlaysState)
            // This shows the same group-limit help as ActivityAction code 4, but awaits it
            // directly in the caller's coroutine instead of launching it.
            4 -> {
                activity.mainViewModel.downloadProgress.waitResult(
                    title = "使用说明",
                    details = """
1. 组合名称：给当前限制组起一个名字，方便使用
2. 单日可用时长：设置应用组每天可以使用的总时长
3. 可用时段：设置应用组可以使用的时间段
4. 已选应用：添加需要限制的应用,可选择一个或者多个

注意：组内所有应用的使用时长会累加，超过限制后所有应用都将被限制
                           """.trimIndent(),
                    confirmText = "知道了",
                    cancelText = ""
                )
            }
            0 -> {
                // This case does not return while collecting; it keeps feeding excludeFromRecents
                // changes to RecentsVisibilityCollector until the calling coroutine is cancelled.
                SettingsStore.settingsFlow().mapToStateFlow(activity.lifecycleScope) {
                    // Only the excludeFromRecents field is mapped out, so the collector receives
                    // that value rather than the whole settings object.
                    it.excludeFromRecents
                }.collect(RecentsVisibilityCollector)
            }

            else -> {
                // Any index not listed, negatives included, shows the countdown explanation dialog
                // and returns after it is answered.
                activity.mainViewModel.downloadProgress.waitResult(
                    title = "倒计时总共为三种",
                    details = """
1.应用限制倒计时
2.设备使用时长或者时段倒计时
3.设备连续使用限制倒计时

注意:2和3使用的是同一个计时器（⏳图标），两者冲突时，倒计时会交替展示
                           """.trimIndent(),
                    confirmText = "确定",
                    cancelable = true
                )
            }
        }
    }
}
