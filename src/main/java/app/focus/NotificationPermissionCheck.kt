@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.runtime.State
import com.telnerix.call.permission.getCanDrawOverlaysState
import com.telnerix.call.permission.getNotificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.service.FocusTimerService
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Steps: explain and request notification permission if it is missing, then request overlay
 * permission if that is missing, then start the timer service. Each suspending call returns early
 * and later resumes at the label set before it.
 */
class NotificationPermissionCheck(
    val activity: MainActivity,
    val notifyState: State<Boolean>,
    val overlayState: State<Boolean>,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
),
    (CoroutineScope, Continuation<Any?>) -> Any? {
    // Suspension step: 0 = start, 1 = after the explanation dialog, 2 = after the notification request, 3 = after the overlay request
    private var label: Int = 0

    /**
     * Builds a fresh instance at label 0 from the captured states, so every invoke runs the whole
     * sequence.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = NotificationPermissionCheck(
        activity = activity,
        notifyState = notifyState,
        overlayState = overlayState,
        completion = completion as Continuation<Any?>?,
    ) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = (create(
        value = p1,
        completion = p2,
    ) as NotificationPermissionCheck).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows any failure delivered on resume before a step runs.
                result.getOrThrow()
                if (!notifyState.value) {
                    label = 1
                    val explained = suspend<Any?> {
                        waitResult(
                            activity.mainViewModel.dialogFlow,
                            "权限说明",
                            "授予通知权限后，增强专注功能的稳定性。",
                            confirmText = "确定",
                            cancelable = false,
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                    // When the dialog suspends, the resume arrives in case 1, which then makes the
                    // notification request.
                    if (explained === suspended) {
                        return suspended
                    }
                    // label is set before the call, so a suspended request resumes in case 2.
                    label = 2
                    val requested = suspend<Any?> {
                        requiredPermission(activity, getNotificationState())
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (requested === suspended) {
                        return suspended
                    }
                }
            }

            1 -> {
                result.getOrThrow()
                label = 2
                val requested = suspend<Any?> {
                    requiredPermission(activity, getNotificationState())
                }.startCoroutineUninterceptedOrReturn(this)
                if (requested === suspended) {
                    return suspended
                }
            }

            // Falls through to the overlay check.
            2 -> result.getOrThrow()

            3 -> {
                result.getOrThrow()
                FocusTimerService.Companion.start()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached whether or not notification permission was granted. The state is read again here
        // rather than taken from the request result.
        if (!overlayState.value) {
            label = 3
            val requested = suspend<Any?> {
                requiredPermission(activity, getCanDrawOverlaysState())
            }.startCoroutineUninterceptedOrReturn(this)
            if (requested === suspended) {
                return suspended
            }
        }
        // The service starts without checking the outcome of either request.
        FocusTimerService.Companion.start()
        return Unit
    }
}
