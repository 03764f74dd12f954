// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data; the library is not served):
// one bar, value y at position x.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y, null);
    }
}
