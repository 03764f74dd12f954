/*
 * Asks the activity for one permission unless permissionState already reads true. Type 0 selects
 * the battery optimization exemption, and every other value selects notifications.
 */
package app.ui.setting

import androidx.compose.runtime.State
import com.telnerix.call.permission.ignoreBatteryOptimizationState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity

/**
 * 权限请求的挂起函数
 * @param activity: MainActivity实例
 * @param permissionState: 权限状态
 * @param type: 权限类型
 */
internal suspend fun PermissionRequestCoroutine(
    activity: MainActivity,
    permissionState: State<Boolean>,
    type: Int
) {
    // 根据权限类型检查是否已授权
    when(type) {
        // Only exactly 0 takes this branch.
        0 -> {
            if (permissionState.value == true) {
                return
            }
            activity.requiredPermission(ignoreBatteryOptimizationState)
        }
        else -> {
            // Negative and other nonzero types all land here and request notificationState.
            if (permissionState.value == true) {
                return
            }
            activity.requiredPermission(notificationState)
        }
    }
}
