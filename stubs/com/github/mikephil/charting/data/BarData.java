// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data; the library is not served):
// the bar series of one chart and the width of each bar as a share of its slot.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    /**
     * Starts at 0.7, while the library's default bar width is 0.85.
     */
    private float barWidth = 0.7f;

    public BarData(List<? extends IBarDataSet> dataSets) {
        for (IBarDataSet set : dataSets) this.dataSets.add((BarDataSet) set);
    }

    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }
}
