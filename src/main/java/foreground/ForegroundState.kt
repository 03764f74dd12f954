/*
 * Holds the started-activity count as a StateFlow that starts at zero, so collectors see each
 * change.
 */
package foreground

import kotlinx.coroutines.flow.MutableStateFlow

/** How many of the app's activities are started; above zero the app is in the foreground. */
object ForegroundState {
    val activityCount = MutableStateFlow(0)
}
