/*
 * Checks the system navigation mode before falling back to rotation-based placement. Reading the
 * secure setting can throw, so any failure counts as not gesture navigation.
 */
package app.insets

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings

open class GestureNavInsets(context: Context) : RotationInsets(context) {
    override fun computeInsets(): AppContext {

        var isGestureNav = false

        try {
            // A navigation_mode value of 2 is treated as gesture navigation.
            isGestureNav = Settings.Secure.getInt(appContext.contentResolver, "navigation_mode") == 2
        } catch (e: Exception) {}

        /* With gesture navigation in landscape mode the inset stays at the bottom */
        if (isGestureNav) {
            // Only landscape gets special handling: the bar height goes to bottom. Portrait and
            // any other orientation fall through to the rotation logic.
            when (appContext.resources.configuration.orientation) {

                Configuration.ORIENTATION_LANDSCAPE -> {
                    return AppContext(
                            bottom = navigationBarHeight()
                    )
                }

            }
        }

        return super.computeInsets();
    }
}
