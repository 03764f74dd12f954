/*
 * Maps each x position on the axis to a label by using the truncated value as an index into the
 * supplied list.
 */
package com.telnerix.call.module.appchart.view

import com.github.mikephil.charting.formatter.ValueFormatter

class WeekMyBottomAxisValueFormatter(val list: ArrayList<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // 2.7 reads list[2]; any value outside 0 until list.size throws IndexOutOfBoundsException.
        return list[value.toInt()]
    }
}
