/*
 * Two-valued direction enum whose getOpposite swaps FORWARD and BACKWARD.
 */
package app.gesture;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Direction {
    BACKWARD,
    FORWARD;

    /**
     * The entries list is built once from values() when the class loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Direction> getEntries() {
        return $ENTRIES;
    }

    public final Direction getOpposite() {
        switch (this) {
            case BACKWARD:
                return FORWARD;
            case FORWARD:
                return BACKWARD;
            // Covers any constant outside the two listed; with only BACKWARD and FORWARD it is not
            // reached.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
