/*
 * Adds the flag when the setting is on and clears it otherwise, so each call leaves the window
 * matching the current setting.
 */
package app.usage

import android.view.WindowManager
import app.store.AppSettings
import com.telnerix.call.ui.MainActivity

/** Applies the keep-screen-on setting to the activity's window (run by Nav whenever it changes). */
fun UiStateCoroutine(activity: MainActivity, appSettings: AppSettings) {
    if (appSettings.keepScreenOn) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
