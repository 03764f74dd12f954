// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data; the library is not served):
// the bar series of a bar chart and the share of a slot that each bar fills.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets.toArray(new BarDataSet[0]));
    }

    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }
}
