/*
 * Enumerates AM and PM in that order and caches their entries list once for getEntries.
 */
package datetime;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Meridiem {
    AM,

    PM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Meridiem> getEntries() {
        return $ENTRIES;
    }

}
