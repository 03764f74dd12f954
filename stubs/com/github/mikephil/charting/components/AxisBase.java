// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components; the library is not served):
// an axis's label count, label text, grid lines and minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected Float axisMinimum;

    /**
     * Takes any count as given; the library clamps it to between 2 and 25.
     */
    public void setLabelCount(int count) { labelCount = count; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setDrawGridLines(boolean value) { drawGridLines = value; }
    public void setDrawLabels(boolean value) { drawLabels = value; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
}
