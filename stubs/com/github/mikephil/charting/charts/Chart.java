// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts; the library is not served):
// a view that holds its data and draws it again when data is set. The rise animation runs as a ValueAnimator.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected MarkerView marker;
    protected boolean highlightPerTap = true;
    protected float dragDecelerationFrictionCoef = 0.9f;
    protected final float[] extraOffsets = new float[4];
    /** Share of each value drawn so far (0..1), driven by animateY. */
    protected float phaseY = 1f;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return mData; }
    /**
     * Only stores and redraws; MPAndroidChart also recomputes the data's ranges and the chart
     * offsets.
     */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public MarkerView getMarker() { return marker; }
    /**
     * Stored only: no chart here draws the marker, legend, description or no-data text, nor
     * highlights on tap, all of which MPAndroidChart does.
     */
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setExtraLeftOffset(float offset) { extraOffsets[0] = offset; }
    public void setExtraTopOffset(float offset) { extraOffsets[1] = offset; }
    public void setExtraRightOffset(float offset) { extraOffsets[2] = offset; }
    public void setExtraBottomOffset(float offset) { extraOffsets[3] = offset; }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::getInterpolation);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
