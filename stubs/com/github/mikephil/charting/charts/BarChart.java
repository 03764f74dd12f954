// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts; the library is not served):
// draws each entry as a plain bar from the left axis minimum up to its value, one slot per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends Chart<ChartData<?>> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean doubleTapToZoom = true;
    private boolean scaleX = true;
    private boolean scaleY = true;
    private boolean dragEnabled = true;
    private boolean drawValueAboveBar = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
    public void setPinchZoom(boolean value) { pinchZoom = value; }
    public void setDrawBarShadow(boolean value) { drawBarShadow = value; }
    public void setDrawGridBackground(boolean value) { drawGridBackground = value; }
    public void setDoubleTapToZoomEnabled(boolean value) { doubleTapToZoom = value; }
    public void setScaleXEnabled(boolean value) { scaleX = value; }
    public void setScaleYEnabled(boolean value) { scaleY = value; }
    public void setDragEnabled(boolean value) { dragEnabled = value; }
    public void setDrawValueAboveBar(boolean value) { drawValueAboveBar = value; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        float max = 0f, count = 0;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            max = Math.max(max, set.getYMax());
            count = Math.max(count, set.getEntryCount());
        }
        float min = axisLeft.minimumOr(0f);
        if (count == 0 || max <= min) return;
        float slot = getWidth() / count;
        paint.setStyle(Paint.Style.FILL);
        float margin = slot * (1f - (mData instanceof BarData ? ((BarData) mData).getBarWidth() : 0.7f)) / 2f;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float y = set.getEntries().get(i).getY();
                float top = getHeight() - Math.max(0f, y - min) / (max - min) * getHeight() * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(i * slot + margin, top, (i + 1) * slot - margin, getHeight(), paint);
            }
        }
    }
}
