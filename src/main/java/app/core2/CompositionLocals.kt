/*
 * Exposes the navigation controller local under several names, and opens the web page activity by
 * class name.
 */
package app.core2

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation.NavHostController

/** The app's navigation controller, provided around the navigation host (LocalDefaults.defaultLocal). */
@Suppress("UNCHECKED_CAST")
val LocalNavController = LocalDefaults.defaultLocal as ProvidableCompositionLocal<NavHostController>

/**
 * localNavController and defaultLocal both return the same LocalNavController.
 */
object CompositionLocals {
    /** The app's web page (WebViewActivity with the JS bridge; it reads "url" and "title"). */
    private const val WEB_PAGE = "com.telnerix.call.ui.common.WebViewActivity"

    val localNavController get() = LocalNavController

    val defaultLocal get() = LocalNavController

    /** Opens [url] in the app's web page, titled [title]. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String, title: String) {
        // The class is named as a string, so it is resolved only at start time. An undeclared
        // class makes startActivity throw ActivityNotFoundException.
        activity.startActivity(Intent().setClassName(activity, WEB_PAGE).putExtra("url", url).putExtra("title", title))
    }
}
