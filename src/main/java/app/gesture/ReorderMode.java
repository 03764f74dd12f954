/*
 * Two reorder modes, SWAP and INSERT, with an entries list built once from values().
 */
package app.gesture;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReorderMode {
    SWAP,
    INSERT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReorderMode> getEntries() {
        return $ENTRIES;
    }
}
