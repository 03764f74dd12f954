// Stand-in for MPAndroidChart's DefaultAxisValueFormatter (com.github.mikephil.charting.formatter; the library is
// not served): an axis position with the given number of decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

public class DefaultAxisValueFormatter implements IAxisValueFormatter {
    private final int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Adds no digit grouping, which the library's DecimalFormat pattern does, so large values
        // read without separators here.
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
