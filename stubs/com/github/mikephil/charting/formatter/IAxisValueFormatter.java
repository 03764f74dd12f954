// Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting.formatter; the library is not
// served): the label text of an axis position.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
