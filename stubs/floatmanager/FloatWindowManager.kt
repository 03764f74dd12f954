// Stand-in for EasyFloat's window manager (not served): adds each float's inflated layout to the WindowManager
// under its tag (one window per tag), finds it again and removes it.
package floatmanager

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.WindowManager
import com.lzf.easyfloat.data.FloatConfig

class FloatWindowHolder(val config: FloatConfig, val windowManager: WindowManager)

object FloatWindowManager {
    private val holders = LinkedHashMap<String, FloatWindowHolder>()

    fun findHolder(tag: String?): FloatWindowHolder? = holders[tag ?: ""]

    fun create(context: Context, config: FloatConfig) {
        val tag = config.floatTag ?: ""
        if (holders.containsKey(tag)) {
            config.callbacks?.createdResult(false, "Tag exists", null)
            return
        }
        val view = LayoutInflater.from(context).inflate(config.layoutId ?: return, null)
        val params = WindowManager.LayoutParams().apply {
            type = if (context is Activity) WindowManager.LayoutParams.TYPE_APPLICATION
            else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            width = if (config.widthMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            height = if (config.heightMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            gravity = config.gravity
            x = config.offsetPair.first
            y = config.offsetPair.second
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.addView(view, params)
        config.layoutView = view
        config.isShow = true
        holders[tag] = FloatWindowHolder(config, windowManager)
        config.invokeView?.invoke(view)
        config.callbacks?.createdResult(true, null, view)
    }

    fun dismissFloatWindow(tag: String?, force: Boolean = false) {
        val holder = holders.remove(tag ?: "") ?: return
        holder.config.layoutView?.let { holder.windowManager.removeView(it) }
        holder.config.isShow = false
        holder.config.callbacks?.dismiss()
    }
}
