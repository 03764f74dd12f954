// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data; the library is not served):
// the one data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    /** The sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieDataSet set : dataSets) for (PieEntry e : set.getEntries()) sum += e.getY();
        return sum;
    }
}
