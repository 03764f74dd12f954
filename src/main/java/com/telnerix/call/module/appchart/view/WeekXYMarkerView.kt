/*
 * Builds the chart popup shown when a point is highlighted. It inflates custom_marker_view, writes
 * a label built from the entry into tvContent, and then lets MarkerView measure itself before
 * drawing. The popup is offset so that it sits above the point.
 */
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

@SuppressLint("ViewConstructor")
class WeekXYMarkerView(
    context: Context?,
    private val xAxisValueFormatter: IAxisValueFormatter,
    val list: ArrayList<String>
) : MarkerView(context, R.layout.custom_marker_view) {

    private val tvContent: TextView = findViewById<TextView>(R.id.tvContent)!!
    /**
     * The "###.#" pattern keeps at most one decimal place, so 12.34 shows as "12.3" and 12.0 shows
     * as "12".
     */
    private val format = DecimalFormat("###.#")

    // centre the marker horizontally above the highlighted point
    override fun getOffset(): MPPointF? {
        // width / 2 is integer division, so a 201-pixel-wide view gives an offset of (-100,
        // -height).
        return MPPointF(-(this.width / 2).toFloat(), -this.height.toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Values strictly between 0 and 0.5 get a fixed text instead of a number, and the entry's
        // y is set to 0 in place, which also changes the chart data.
        if (e.y > 0.0f && e.y < 0.5f) {
            e.y = 0.0f
            tvContent.text = "小于1小时"
        } else {
            // The entry's x is truncated to index list, so x must be a valid index into list.
            tvContent.text = "${list[e.x.toInt()]}号~${format.format(e.y)}分钟"
        }
        // This call must come after the text is set, because MarkerView.refreshContent measures
        // and lays out the view using the current text.
        super.refreshContent(e, highlight)
    }


}
