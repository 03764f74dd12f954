// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components; the library is not served).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Has only TOP and BOTTOM, while the library also has BOTH_SIDED, TOP_INSIDE and
     * BOTTOM_INSIDE.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition value) { position = value; }
}
