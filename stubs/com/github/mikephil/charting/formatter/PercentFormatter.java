// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting.formatter; the library is not
// served): a value as a percentage with one decimal.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // Adds no digit grouping, unlike the library's DecimalFormat pattern.
        return String.format(Locale.US, "%.1f %%", value);
    }
}
