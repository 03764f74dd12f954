/*
 * A floating action button that follows the finger inside its parent and treats a release within
 * 10 pixels of the press point as a click. On release it animates horizontally to whichever side
 * the finger was released on. ACTION_DOWN records the start coordinates and the parent size, and
 * ACTION_MOVE and ACTION_UP both rely on those values. Every event is consumed, so only the
 * listener set through setClick reacts to taps.
 */
package com.telnerix.call.view

import ext.dp

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.google.android.material.floatingactionbutton.FloatingActionButton

class MyFloatAddButton : FloatingActionButton {

    /**
     * All coordinates are raw screen pixels: down* is the press point, last* the previous move
     * point and up* the release point, and the parent sizes are cached at ACTION_DOWN.
     */
    var upRawX = 0
    var lastRawX = 0
    var upRawY = 0
    var lastRawY = 0
    var downRawX = 0
    var parentHeight = 0
    var downRawY = 0
    var parentWidth = 0
    var clickListener: (View) -> Unit = {}

    constructor(context: Context) : super(context)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val parent = parent
                lastRawX = rawX
                downRawX = lastRawX
                lastRawY = rawY
                downRawY = lastRawY
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    // This cast throws ClassCastException if the parent is not a ViewGroup.
                    parent as ViewGroup
                    parentHeight = parent.height
                    parentWidth = parent.width
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The deltas are measured from the previous event, so the view moves step by step
                // with the finger.
                val dx = rawX - lastRawX
                val dy = rawY - lastRawY
                var left = x + dx
                var top = y + dy
                // 水平方向限制在父布局内
                if (left < 0) {
                    left = 0f
                } else if (left > parentWidth - width) {
                    left = (parentWidth - width).toFloat()
                }
                // Unit 1 is COMPLEX_UNIT_DIP, so this is 60dp converted to pixels and reserved at
                // the bottom.
                val hideHeight = TypedValue.applyDimension(1, 60f, resources.displayMetrics)
                // 垂直方向限制在顶部 120dp 与底部预留高度之间
                if (top < 120.dp()) {
                    top = 120.dp().toFloat()
                } else if (top > parentHeight - height - hideHeight) {
                    // For example, with parentHeight 2000, height 168 and hideHeight 180, top is
                    // capped at 1652.
                    top = parentHeight - height - hideHeight
                }
                x = left
                y = top
                lastRawX = rawX
                lastRawY = rawY
            }
            MotionEvent.ACTION_UP -> {
                upRawX = event.rawX.toInt()
                upRawY = event.rawY.toInt()
                // Takes the larger of the horizontal and vertical distance; for example, a press
                // at (100,500) and a release at (104,512) gives 12, so no click fires.
                val moveX = Math.max(
                    Math.abs(Math.abs(upRawX) - Math.abs(downRawX)),
                    Math.abs(Math.abs(upRawY) - Math.abs(downRawY))
                )
                if (moveX <= 10) {
                    clickListener.invoke(this)
                }
                // Compares the screen x of the finger with half the parent width to choose the
                // edge, then slides there over 400 ms with deceleration.
                if (rawX >= parentWidth / 2) {
                    val animator = ObjectAnimator.ofFloat(
                        this, "x", x, (parentWidth - width).toFloat()
                    )
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 400
                    animator.start()
                } else {
                    val animator = ObjectAnimator.ofFloat(
                        this,
                        "x",
                        x,
                        0f
                    )
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 400
                    animator.start()
                }
            }
        }
        // Returning true for every action keeps the whole gesture here, so the standard click
        // handling never runs.
        return true
    }

    fun setClick(click: (View) -> Unit) {
        clickListener = click
    }

    override fun setX(x: Float) {
        super.setX(x)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
