/*
 * Stores Orientation's case numbers, Vertical 1 and Horizontal 2, in an array indexed by ordinal
 * and filled at class load.
 */
package app.gesture;

import androidx.compose.foundation.gestures.Orientation;

// Ordinal table for when-expressions over Orientation.
public abstract class OrientationSwitchMappingB {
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
