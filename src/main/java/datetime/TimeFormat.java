/*
 * Enumerates the two clock styles, 24-hour and AM/PM, and caches their entries list once for
 * getEntries.
 */
package datetime;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimeFormat {
    HOUR_24,

    AM_PM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TimeFormat> getEntries() {
        return $ENTRIES;
    }

}
