/*
 * Formats a float axis value as text with one decimal place and appends the unit suffix s; a
 * trailing ".0" is dropped, so 12.0 shows as "12" and 12.5 stays "12.5".
 */
package com.telnerix.call.module.appchart.view

import com.github.mikephil.charting.formatter.ValueFormatter

class DayMyAxisValueFormatter(val s: String = "分钟") : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val toString = "%.1f".format(value)
        return "${toString.replace(".0", "")}$s"
    }
}
