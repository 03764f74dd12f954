package app.focus

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.telnerix.call.data.TimerMode
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.service.FocusTimerService
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult

/**
 * Steps: explain and request notification permission if it is missing, then request overlay
 * permission if that is missing, then start the timer service.
 */
class NotificationPermissionCheck(
    val activity: MainActivity,
    val notifyState: State<Boolean>,
    val overlayState: State<Boolean>,
) {
    suspend operator fun invoke() {
        if (!notifyState.value) {
            activity.mainViewModel.downloadProgress.waitResult(
                "权限说明",
                "授予通知权限后，增强专注功能的稳定性。",
                confirmText = "确定",
                cancelable = false,
            )
            requiredPermission(activity, notificationState)
        }
        // Reached whether or not notification permission was granted. The state is read again here
        // rather than taken from the request result.
        if (!overlayState.value) {
            requiredPermission(activity, canDrawOverlaysState)
        }
        // The service starts without checking the outcome of either request.
        FocusTimerService.start()
    }
}

/**
 * Focus tab "Start": runs the permission steps above, then starts the timer service.
 */
suspend fun MainActivity.startFocus(notifyState: State<Boolean>, overlayState: State<Boolean>) =
    NotificationPermissionCheck(this, notifyState, overlayState)()

/** The duration choice (select, add, delete) on the Focus tab page; the top bar's + opens it too. */
val timeMenuOpen = mutableStateOf(false)

/** Focus top bar "+": in pomodoro mode, opens the duration choice. */
fun MainActivity.onTimerModeClick(mode: TimerMode) {
    if (mode == TimerMode.POMODORO) timeMenuOpen.value = true
}
