/*
 * Numbers Orientation constants for a when-expression, Vertical 1 and Horizontal 2, in a table
 * built once.
 */
package app.gesture;

import androidx.compose.foundation.gestures.Orientation;

// Ordinal table for when-expressions over Orientation.
public abstract class OrientationSwitchMappingA {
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
