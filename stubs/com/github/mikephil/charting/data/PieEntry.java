// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data; the library is not served):
// a slice's value, label and icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Drawable icon) {
        super(0f, value, icon);
        this.label = label;
    }

    public String getLabel() { return label; }
}
