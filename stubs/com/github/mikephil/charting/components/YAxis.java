// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components; the library is not served):
// its minimum is where the stand-in BarChart starts its bars.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition value) { position = value; }

    /** The axis minimum if one was set, else the given data minimum. */
    public float minimumOr(float dataMin) { return axisMinimum != null ? axisMinimum : dataMin; }
}
