/*
 * Fills a per-ordinal Orientation table once at class load, with Vertical as 1 and Horizontal as
 * 2.
 */
package app.gesture;

import androidx.compose.foundation.gestures.Orientation;

// Ordinal table for when-expressions over Orientation.
public abstract class OrientationSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Orientation.values().length];
        try {
            mapping[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
