/*
 * Holds suspend helpers that run once a settings action is confirmed. confirmPermissions saves the
 * float-window flag to SettingsStore, then asks for notification permission if it is missing and
 * for overlay permission only when the flag is turned on. confirmDeleteCollection refuses a
 * collection that still holds tasks. Otherwise it waits on a confirmation dialog that cannot be
 * cancelled, then starts the delete in the view model's scope and logs any failure.
 */
package app.ui.setting

import androidx.compose.runtime.State
import androidx.lifecycle.scopeNetLife
import app.todo.deleteCollection
import app.limit.ui2.AppLogger
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.utils.toast
import app.store.AppSettings
import app.store.SettingsStore

internal suspend fun confirmPermissions(
    activity: MainActivity,
    settings: State<AppSettings>,
    hasNotify: State<Boolean>,
    enabled: Boolean
) {
    // The flag is written before either permission prompt, so the stored setting changes whatever
    // the prompts do.
    SettingsStore.settingsState().value = settings.value.copy(enableCountDownAbFloatWindow = enabled)
    if (!hasNotify.value) {
        activity.requiredPermission(notificationState)
    }
    if (enabled) {
        activity.requiredPermission(canDrawOverlaysState)
    }
}

internal suspend fun confirmDeleteCollection(
    viewModel: TodoViewModel,
    mainViewModel: MainViewModel,
    pair: Pair<String, Boolean>
) {
    val collectionId = pair.first
    val count = viewModel.taskDao.getTotalTaskCountByCollection(collectionId)
    // With a count of 3, only a toast is shown and nothing is deleted.
    if (count > 0) {
        "该合集下还有 $count 条数据，不能直接删除".toast()
        return
    }
    // The delete below starts only after this call returns.
    mainViewModel.downloadProgress.waitResult(
        "删除提醒",
        "删除后无法恢复",
        confirmText = "确认删除",
        cancelable = false
    )
    // Errors from the launched delete are caught and logged, so they never reach the caller.
    viewModel.scopeNetLife {
        deleteCollection(viewModel, collectionId, this)
    }.catch { AppLogger.error("删除合集失败: " + it.message) }
}
