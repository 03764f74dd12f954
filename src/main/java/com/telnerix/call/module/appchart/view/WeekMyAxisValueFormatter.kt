/*
 * Formats a float axis value as a minutes label, truncated to a whole number when isFocus is set
 * and otherwise shown with one decimal place.
 */
package com.telnerix.call.module.appchart.view

import com.github.mikephil.charting.formatter.ValueFormatter

class WeekMyAxisValueFormatter(private val isFocus:Boolean) :
    ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        if(isFocus){
            // toInt truncates toward zero, so 12.9 shows as "12".
            return "${value.toInt()}分钟"
        }
        val toString = "%.1f".format(value)
        // "%.1f" rounds to one decimal place and replace drops ".0", so 7.04 becomes "7.0" and
        // then "7".
        return "${toString.replace(".0", "")}分钟"
    }
}
