package app.core2

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation.NavHostController
import com.telnerix.call.module.setting.WebviewActivity

/** The app's navigation controller, provided around the navigation host (LocalDefaults.defaultLocal). */
@Suppress("UNCHECKED_CAST")
val LocalNavController = LocalDefaults.defaultLocal as ProvidableCompositionLocal<NavHostController>

object CompositionLocals {
    val localNavController get() = LocalNavController

    val defaultLocal get() = LocalNavController

    /** Opens [url] in the app's web page, titled [title]. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String, title: String) {
        activity.startActivity(Intent(activity, WebviewActivity::class.java).putExtra("url", url).putExtra("title", title))
    }
}
