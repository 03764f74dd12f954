/*
 * Fills a per-ordinal table for Direction once when the class loads, with 1 for BACKWARD and 2 for
 * FORWARD.
 */
package app.gesture;

// Ordinal table for when-expressions over Direction.
public abstract class DirectionSwitchMapping {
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
