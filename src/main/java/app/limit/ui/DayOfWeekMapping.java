/*
 * Builds a table that maps each DayOfWeek ordinal to a case number, from 1 for Monday to 7 for
 * Sunday, for switch statements over DayOfWeek.
 */
package app.limit.ui;

import java.time.DayOfWeek;

public abstract class DayOfWeekMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by values().length, so every ordinal is a valid index. Any slot left
        // unset stays 0 and matches no case.
        int[] mapping = new int[DayOfWeek.values().length];
        // Each assignment has its own try, so a missing constant leaves only its own slot at 0 and
        // class setup still completes.
        try {
            mapping[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
