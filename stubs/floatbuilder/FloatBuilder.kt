// Stand-in for EasyFloat's float builder (not served): fill in config, then show() adds the window.
package floatbuilder

import android.app.Application
import android.content.Context
import activitytracker.ActivityTracker
import com.lzf.easyfloat.data.FloatConfig
import floatmanager.FloatWindowManager

class FloatBuilder(private val context: Context) {
    val config = FloatConfig()

    init {
        (context.applicationContext as? Application)?.let { ActivityTracker.register(it) }
    }

    fun show() = FloatWindowManager.create(context, config)
}
