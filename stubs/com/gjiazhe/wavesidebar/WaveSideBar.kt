// Stand-in for WaveSideBar (com.gjiazhe.wavesidebar, not served): a column of index letters A-Z and #; touching one
// tells the listener which letter it is.
package com.gjiazhe.wavesidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class WaveSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val indexItems = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var listener: ((String) -> Unit)? = null

    fun setOnSelectIndexItemListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val itemHeight = height.toFloat() / indexItems.size
        indexItems.forEachIndexed { i, s -> canvas.drawText(s, width / 2f, itemHeight * (i + 0.7f), paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (height == 0) return false
        val i = (event.y / height * indexItems.size).toInt().coerceIn(0, indexItems.size - 1)
        listener?.invoke(indexItems[i])
        return true
    }
}
