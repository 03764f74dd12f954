/*
 * Decides which screen edge gets the navigation bar height from two inputs, the display rotation
 * and the shape of the maximum window bounds. A display's natural orientation is taken from
 * whether its bounds match its rotation. Mapping then goes from rotation to a ScreenOrientation,
 * and from that to a single bottom, left or right inset. All other sides stay at their defaults.
 */
package app.insets

import android.content.Context
import android.os.Build
import android.view.Surface
import android.view.WindowManager

/* Places the navigation bar inset according to the display rotation */
open class RotationInsets(context: Context) : BaseInsets(context) {
    override fun computeInsets(): AppContext {
        val navigationBarHeight: Int = navigationBarHeight()
        var appInsets: AppContext = AppContext()

        // On API R and above Context.display can throw for a context with no display, so the
        // WindowManager default display is the fallback.
        val displayCompat = appContext.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    it.display
                } catch (e: Exception) {
                    (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                }
            } else {
                (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            }
        }
        // If rotation is null, it is neither upright nor sideways. The else branch then gives
        // LANDSCAPE, and the inset goes to left.
        val rotation = displayCompat?.rotation

        val size = maxWindowSize()
        val width = size.width
        val height = size.height
        val isUprightRotation = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180
        val isSidewaysRotation = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270

        // An upright rotation with a taller window, or a sideways one with a wider window, means a portrait-native display
        val orientation = if ((isUprightRotation && height > width) || (isSidewaysRotation && width > height)) {
            // Example: bounds of 2400x1080 at ROTATION_90 are sideways and wider, so this branch
            // gives REVERSED_LANDSCAPE and a right inset.
            when (rotation) {
                Surface.ROTATION_0 -> ScreenOrientation.PORTRAIT
                Surface.ROTATION_90 -> ScreenOrientation.REVERSED_LANDSCAPE
                Surface.ROTATION_180 -> ScreenOrientation.REVERSED_PORTRAIT
                Surface.ROTATION_270 -> ScreenOrientation.LANDSCAPE
                else -> ScreenOrientation.PORTRAIT
            }
        } else {
            // Example: a wide display with bounds of 2560x1600 at ROTATION_0 fails the test above
            // and gives LANDSCAPE, a left inset.
            when (rotation) {
                Surface.ROTATION_0 -> ScreenOrientation.LANDSCAPE
                Surface.ROTATION_90 -> ScreenOrientation.PORTRAIT
                Surface.ROTATION_180 -> ScreenOrientation.REVERSED_LANDSCAPE
                Surface.ROTATION_270 -> ScreenOrientation.REVERSED_PORTRAIT
                else -> ScreenOrientation.LANDSCAPE
            }
        }

        // Any other ScreenOrientation value leaves every side at its default.
        when (orientation) {
            // Portrait modes have the navigation bar at the bottom
            ScreenOrientation.PORTRAIT, ScreenOrientation.REVERSED_PORTRAIT
            -> appInsets = appInsets.copy(bottom = navigationBarHeight)

            ScreenOrientation.LANDSCAPE
            -> appInsets = appInsets.copy(left = navigationBarHeight)

            ScreenOrientation.REVERSED_LANDSCAPE
            -> appInsets = appInsets.copy(right = navigationBarHeight)

            else -> {}
        }

        return appInsets
    }
}
