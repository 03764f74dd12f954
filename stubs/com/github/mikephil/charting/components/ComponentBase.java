// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components; the library is not served):
// the on/off switch and horizontal offset that every chart part has.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getXOffset() { return mXOffset; }
    /**
     * Stores the offset as given, whereas the library converts it from dp to pixels.
     */
    public void setXOffset(float xOffset) { mXOffset = xOffset; }
}
