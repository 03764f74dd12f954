// Stand-in for the floating-bubble library's touch listener, merged listener and shown-bubble handle
// (FloatingBubbleView, renamed bubble.*): the bubble service reports finger down/move/up to them.
package bubble

import android.graphics.Point
import android.view.View
import android.view.WindowManager

interface BubbleTouchListener {
    fun onFingerDown(x: Float, y: Float) {}
    fun onFingerMove(x: Float, y: Float) {}
    fun onFingerUp(x: Float, y: Float) {}
}

/** Hands each event to the first listener, then to the second. */
class MergedBubbleTouchListener(
    private val first: BubbleTouchListener?,
    private val second: BubbleTouchListener,
) : BubbleTouchListener {
    override fun onFingerDown(x: Float, y: Float) { first?.onFingerDown(x, y); second.onFingerDown(x, y) }
    override fun onFingerMove(x: Float, y: Float) { first?.onFingerMove(x, y); second.onFingerMove(x, y) }
    override fun onFingerUp(x: Float, y: Float) { first?.onFingerUp(x, y); second.onFingerUp(x, y) }
}

/** The bubble window on screen: its view and window parameters. */
class BubbleWindow(val view: View, val layoutParams: WindowManager.LayoutParams) {
    val position: Point get() = Point(layoutParams.x, layoutParams.y)
}
