package com.telnerix.call.module.appchart.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zongjie.time.R
import java.text.DecimalFormat

/**
 * 日图表的标记：点中的小时和数值（默认分钟数）。
 */
@SuppressLint("ViewConstructor")
open class DayXYMarkerView(
    context: Context?,
    private val xAxisValueFormatter: IAxisValueFormatter,
    pattern: String = "###.#",
    private val unit: String = "分钟"
) : MarkerView(context, R.layout.custom_marker_view) {

    private val tvContent: TextView = findViewById<TextView>(R.id.tvContent)!!
    private val format = DecimalFormat(pattern)

    override fun getOffset(): MPPointF? {
        return MPPointF(-(this.width / 2).toFloat(), -this.height.toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        tvContent.text = "${xAxisValueFormatter.getFormattedValue(e.x, null)}点~${format.format(e.y)}$unit"
        super.refreshContent(e, highlight)
    }
}
