/*
 * Three size modes; getEntries returns one EnumEntries list built once from values().
 */
package app.calendar.year;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SizeMode {
   Wrap,
   Fill,
   Stretch;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<SizeMode> getEntries() {
      return $ENTRIES;
   }
}
