// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data; the library is not served):
// a list of entries with their colours (entry i takes colour i, repeating) and their value range.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> entries;
    protected final String label;
    protected List<Integer> colors = new ArrayList<>();
    protected boolean drawValues = true;
    protected float yMin;
    protected float yMax;

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        calcMinMax();
    }

    public List<T> getEntries() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setDrawValues(boolean value) { drawValues = value; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    public int getColor(int index) {
        // An empty colour list gives gray here, while the library starts each data set with one
        // default colour.
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    /** Works out the smallest and largest value of the entries again. */
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (T e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
        if (entries.isEmpty()) yMin = yMax = 0f;
    }
}
