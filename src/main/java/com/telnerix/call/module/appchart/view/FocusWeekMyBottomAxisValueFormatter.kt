/*
 * An axis value formatter that returns an empty string for every value, so the axis it is attached
 * to shows no tick labels.
 */
package com.telnerix.call.module.appchart.view

import android.os.Build
import androidx.annotation.RequiresApi
import com.github.mikephil.charting.formatter.ValueFormatter

class FocusWeekMyBottomAxisValueFormatter:ValueFormatter() {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun getFormattedValue(value: Float): String {
        // The input value is ignored.
        return ""
    }
}
