/*
 * Builds four lookup tables at class load, one per enum. Each maps an ordinal to case 1 or 2, and
 * any slot left unset stays 0. Here the Direction table numbers FORWARD 1 and BACKWARD 2, the
 * reverse of the separate Direction tables. Each table only agrees with the case numbers of the
 * when-expressions that read it.
 */
package app.gesture;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

// Ordinal tables for when-expressions over Orientation, LayoutDirection, Direction and ReorderMode.
public abstract class MultiSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Sizing from values() gives every ordinal a slot, even for constants not listed.
        int[] orientationMapping = new int[Orientation.values().length];
        try {
            orientationMapping[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMapping[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = orientationMapping;
        // Ltr maps to 1 and Rtl to 2.
        int[] layoutMapping = new int[LayoutDirection.values().length];
        try {
            layoutMapping[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutMapping[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = layoutMapping;
        // FORWARD comes first here, so this table's case 1 means FORWARD, not BACKWARD as in
        // DirectionMapping.
        int[] directionMapping = new int[Direction.values().length];
        try {
            directionMapping[Direction.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMapping[Direction.BACKWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = directionMapping;
        // SWAP maps to 1 and INSERT to 2.
        int[] modeMapping = new int[ReorderMode.values().length];
        try {
            modeMapping[ReorderMode.SWAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMapping[ReorderMode.INSERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = modeMapping;
    }
}
