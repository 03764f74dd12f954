/*
 * Sends the activity's whole task to the background when invoked, which leaves the activity alive
 * rather than finishing it.
 */
package app.launch

import com.telnerix.call.ui.MainActivity

/** Back on the home screen: the app goes to the background instead of closing. */
class MainActivityAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.moveTaskToBack(true)
    }
}
