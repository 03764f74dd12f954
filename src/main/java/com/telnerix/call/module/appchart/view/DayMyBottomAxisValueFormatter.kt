package com.telnerix.call.module.appchart.view

import com.github.mikephil.charting.formatter.ValueFormatter

class DayMyBottomAxisValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // x is the hour of the day: 13.0 gives "13点".
        return "${value.toInt()}点"
    }
}
