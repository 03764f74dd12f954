/*
 * Shows a delete confirmation dialog for an app group and, once it is confirmed, removes the group
 * through LimitAppViewModel on the IO dispatcher. Cancelling returns without any change.
 */
package app.limit.ui

import app.ui.compose.AccessibilityState
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.ui.limit.LimitAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 弹出删除确认框后，在 IO 线程删除所选应用组 */
internal suspend fun ConfirmDeleteGroup(
    mainViewModel: MainViewModel,
    limitViewModel: LimitAppViewModel,
    selectedGroup: LimitGroupUiModel,
) {
    // Suspends until the dialog returns; only a confirm goes on to delete.
    if (!mainViewModel.downloadProgress.waitResult(
        "删除提醒", "确定删除【${selectedGroup.name}】应用组吗？", confirmText = "确定", cancelText = "取消"
    )) return
    val targetGroupId = selectedGroup.id
    // Launched on AccessibilityState.appScope and not awaited, so this function returns before the
    // delete finishes.
    AccessibilityState.appScope.launch(Dispatchers.IO) {
        limitViewModel.deleteGroup(targetGroupId)
    }
}
