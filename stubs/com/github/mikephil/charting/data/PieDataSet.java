// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data; the library is not served):
// the slices of a pie and how their value lines are laid out.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float selectionShift = 18f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private float valueLinePart1OffsetPercentage = 75f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSelectionShift() { return selectionShift; }
    /**
     * Stores the shift as given, whereas the library converts it from dp to pixels.
     */
    public void setSelectionShift(float value) { selectionShift = value; }
    public float getValueLinePart1Length() { return valueLinePart1Length; }
    public void setValueLinePart1Length(float value) { valueLinePart1Length = value; }
    public float getValueLinePart2Length() { return valueLinePart2Length; }
    public void setValueLinePart2Length(float value) { valueLinePart2Length = value; }
    public float getValueLinePart1OffsetPercentage() { return valueLinePart1OffsetPercentage; }
    public void setValueLinePart1OffsetPercentage(float value) { valueLinePart1OffsetPercentage = value; }
    public ValuePosition getYValuePosition() { return yValuePosition; }
    public void setYValuePosition(ValuePosition value) { yValuePosition = value; }
}
