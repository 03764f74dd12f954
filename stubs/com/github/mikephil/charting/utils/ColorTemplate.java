// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting.utils; the library is not served):
// a set of bright fill colours (own choice of values).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(239, 83, 80), Color.rgb(255, 167, 38), Color.rgb(255, 238, 88),
            Color.rgb(102, 187, 106), Color.rgb(66, 165, 245)
    };
}
