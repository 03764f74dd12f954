/*
 * Builds two tables at class load, Orientation ordinal to case number and ReorderMode ordinal to
 * case number. Each numbers its constants 1 and 2.
 */
package app.gesture;

import androidx.compose.foundation.gestures.Orientation;

// Ordinal tables for when-expressions over Orientation and ReorderMode.
public abstract class OrientationAndModeMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Vertical becomes 1 and Horizontal 2; a constant missing at runtime leaves 0.
        int[] orientationMapping = new int[Orientation.values().length];
        try {
            orientationMapping[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMapping[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = orientationMapping;
        // SWAP becomes 1 and INSERT 2, with the same fallback to 0 for a missing constant.
        int[] modeMapping = new int[ReorderMode.values().length];
        try {
            modeMapping[ReorderMode.SWAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMapping[ReorderMode.INSERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = modeMapping;
    }
}
