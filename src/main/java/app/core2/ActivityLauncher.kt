/*
 * Forwards page and screen starts to the platform or to CompositionLocals.openUrl.
 */
package app.core2

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts the app's pages and system screens. */
object ActivityLauncher {
    /** Opens [url] in the app's web page, titled [title] (the page of [CompositionLocals.openUrl]). */
    @JvmStatic
    fun openPage(activity: Activity, url: String, title: String) = CompositionLocals.openUrl(activity, url, title)

    /**
     * Without an Activity as context, the intent needs FLAG_ACTIVITY_NEW_TASK or the start fails.
     */
    @JvmStatic
    fun start(context: Context, intent: Intent) = context.startActivity(intent)
}
