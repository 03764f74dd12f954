// Stand-in for the floating-bubble library's service, bubble and expanded-bubble builders (FloatingBubbleView, its
// classes renamed bubble.*): a service that shows either a small draggable bubble or an expanded view as overlay
// windows through the WindowManager; Compose content runs on the tree's ComposeLifecycleOwner.
package bubble

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.evsalix.floatingbubbleview.ComposeLifecycleOwner

/** Builder of the small bubble: its content, start position and whether it can be dragged. */
open class BubbleConfig(val context: Context) {
    var view: View? = null
    val position = Point(0, 0)
    var draggable = false
        private set
    var focusable = false
        private set
    var fullScreen = false
        private set
    var touchOutside = false
        private set
    var alpha = 1f
    var snapToEdge = false
    var touchListener: BubbleTouchListener? = null

    /** Handed every key event of the window; returns true when consumed. */
    var callback: ((KeyEvent) -> Boolean)? = null

    fun setContent(content: @Composable () -> Unit) {
        view = ComposeView(context).apply { setContent(content) }
    }

    fun setDraggable(value: Boolean) { draggable = value }
    fun setFocusable(value: Boolean) { focusable = value }
    fun setFullScreen(value: Boolean) { fullScreen = value }
    fun setTouchOutside(value: Boolean) { touchOutside = value }
}

/** Builder of the expanded bubble. */
class CopyLinkAction(context: Context) : BubbleConfig(context)

abstract class BubbleService : Service() {
    abstract fun configBubble(): BubbleConfig?
    abstract fun configExpandedBubble(): BubbleConfig?

    private val windowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var bubble: View? = null
    private var expanded: View? = null
    private var bubbleWindow: BubbleWindow? = null

    /** The small bubble while it is shown. */
    fun getBubble(): BubbleWindow? = bubbleWindow

    /** Moves the small bubble to the nearer side edge of the screen. */
    fun animateBubbleToEdge() {
        // The bubble jumps to the edge in one layout update, unlike FloatingBubbleView, which
        // animates it there.
        val window = bubbleWindow ?: return
        val screenWidth = resources.displayMetrics.widthPixels
        val params = window.layoutParams
        params.x = if (params.x + window.view.width / 2 < screenWidth / 2) 0 else (screenWidth - window.view.width).coerceAtLeast(0)
        if (window.view.parent != null) windowManager.updateViewLayout(window.view, params)
    }

    /** Called for a subclass that posts its own foreground notification. */
    open fun startNotificationForeground() {}
    private val owners = mutableListOf<ComposeLifecycleOwner>()

    /** Hides the bubble and shows the expanded view. */
    fun expand() {
        removeWindow(bubble).also { bubble = null }
        removeWindow(expanded)
        expanded = configExpandedBubble()?.let { show(it) }
    }

    /** Hides the expanded view and shows the bubble. */
    fun minimize() {
        removeWindow(expanded).also { expanded = null }
        removeWindow(bubble)
        bubble = configBubble()?.let { show(it) }
        bubbleWindow = bubble?.let { BubbleWindow(it, it.layoutParams as WindowManager.LayoutParams) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun show(config: BubbleConfig): View? {
        val content = config.view ?: return null
        val root = object : FrameLayout(this) {
            override fun dispatchKeyEvent(event: KeyEvent): Boolean =
                config.callback?.invoke(event) ?: super.dispatchKeyEvent(event)
        }
        root.addView(content)
        val owner = ComposeLifecycleOwner().also { owners += it }
        root.setViewTreeLifecycleOwner(owner)
        root.setViewTreeSavedStateRegistryOwner(owner)
        root.setViewTreeViewModelStoreOwner(owner)
        owner.view = content
        owner.setupComposition()
        val size = if (config.fullScreen) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        var flags = if (config.focusable) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        if (config.touchOutside) flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        val params = WindowManager.LayoutParams(
            size, size, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, flags, PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            x = config.position.x
            y = config.position.y
            alpha = config.alpha
        }
        if (config.draggable && !config.fullScreen) {
            var downX = 0f
            var downY = 0f
            root.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX - params.x; downY = event.rawY - params.y
                        config.touchListener?.onFingerDown(event.rawX, event.rawY)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        params.x = (event.rawX - downX).toInt()
                        params.y = (event.rawY - downY).toInt()
                        windowManager.updateViewLayout(root, params)
                        config.touchListener?.onFingerMove(event.rawX, event.rawY)
                    }
                    MotionEvent.ACTION_UP -> {
                        config.touchListener?.onFingerUp(event.rawX, event.rawY)
                        if (config.snapToEdge) animateBubbleToEdge()
                    }
                }
                false
            }
        }
        windowManager.addView(root, params)
        return root
    }

    private fun removeWindow(view: View?) {
        if (view?.isAttachedToWindow == true || view?.parent != null) windowManager.removeView(view)
    }

    override fun onDestroy() {
        removeWindow(bubble)
        removeWindow(expanded)
        bubble = null
        bubbleWindow = null
        expanded = null
        owners.forEach { it.viewModelStore.clear() }
        owners.clear()
        super.onDestroy()
    }
}
