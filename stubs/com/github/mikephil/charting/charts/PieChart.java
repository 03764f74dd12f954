// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts; the library is not served):
// draws each entry as a plain slice in its data set's colour, the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;
    private boolean drawEntryLabels = true;
    private boolean drawRoundedSlices;
    private boolean drawSlicesUnderHole;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean value) { usePercentValues = value; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setDrawHoleEnabled(boolean value) { drawHole = value; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean value) { drawCenterText = value; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setRotationEnabled(boolean value) { rotationEnabled = value; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setDrawEntryLabels(boolean value) { drawEntryLabels = value; }
    public void setDrawRoundedSlices(boolean value) { drawRoundedSlices = value; }
    public void setDrawSlicesUnderHole(boolean value) { drawSlicesUnderHole = value; }

    /**
     * Percent values, entry labels, the transparent circle, rounded slices and touch rotation are
     * stored but ignored here, while MPAndroidChart draws or handles them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.8f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float sum = mData == null ? 0f : mData.getYValueSum();
        if (sum > 0f) {
            float angle = rotationAngle;
            for (PieDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float sweep = set.getEntries().get(i).getY() / sum * 360f * phaseY;
                    paint.setColor(set.getColor(i));
                    canvas.drawArc(box, angle, sweep, true, paint);
                    angle += sweep;
                }
            }
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && !TextUtils.isEmpty(centerText)) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
            // Drawn as one line with its baseline at the centre; MPAndroidChart lays out centre
            // text over several lines, centred in the hole.
            canvas.drawText(centerText.toString().trim(), cx, cy, paint);
        }
    }
}
