/*
 * Requests the notification and usage-stats permissions when their states read false, then writes
 * the float-window flag into the shared settings store, and requests the overlay permission only
 * when turning it on.
 */
package app.ui.setting

import androidx.compose.runtime.State
import app.store.AppSettings
import app.store.SettingsStore
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.ui.MainActivity

/**
 * Asks for missing notification and usage-stats permissions before saving enableCountUpAbFloatWindow.
 */
suspend fun PermissionCheckCoroutine(value: Boolean, activity: MainActivity, isNotification: State<Boolean>, isUsageStats: State<Boolean>, settings: State<AppSettings>) {
    if (!isNotification.value) {
        requiredPermission(activity, notificationState)
    }
    if (!isUsageStats.value) {
        requiredPermission(activity, usageStatState)
    }

    // copy keeps every other field of the passed snapshot, and the write does not check the
    // outcome of the earlier requests.
    SettingsStore.settingsState.value = settings.value.copy(enableCountUpAbFloatWindow = value)

    // Turning the flag off skips the overlay request.
    if (value) {
        requiredPermission(activity, canDrawOverlaysState)
    }
}
