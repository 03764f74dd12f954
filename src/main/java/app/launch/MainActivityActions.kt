package app.launch

import androidx.compose.runtime.mutableStateOf
import app.focus.startFocus
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.ui.MainActivity

/** Focus actions run on the activity from a coroutine. */
object MainActivityActions {
    /** Opens a focus session the way the Focus tab's Start does: permission steps, then the timer service. */
    suspend fun openFocus(activity: MainActivity) =
        activity.startFocus(mutableStateOf(notificationState.updateAndGet()), mutableStateOf(canDrawOverlaysState.updateAndGet()))
}
