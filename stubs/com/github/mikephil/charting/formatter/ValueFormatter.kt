// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter; the library is not served):
// turns a chart value or axis position into the label text. Subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
