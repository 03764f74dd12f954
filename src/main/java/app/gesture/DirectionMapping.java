/*
 * Builds, once at class load, a table from Direction ordinal to case number: BACKWARD gives 1 and
 * FORWARD gives 2.
 */
package app.gesture;

// Ordinal table for when-expressions over Direction.
public abstract class DirectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Direction.values().length];
        try {
            mapping[Direction.BACKWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.FORWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
