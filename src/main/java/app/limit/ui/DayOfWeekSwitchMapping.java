/*
 * Maps each DayOfWeek ordinal to a branch number from 1 for MONDAY through 7 for SUNDAY, so a
 * switch can branch on the day. For example, WEDNESDAY has ordinal 2, so mapping[2] is 3.
 */
package app.limit.ui;

import java.time.DayOfWeek;

// =================================================================
// DayOfWeek 的 when 分支映射表
// =================================================================
public abstract class DayOfWeekSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every runtime constant has a slot. A slot that nothing fills
        // stays 0, which matches no branch.
        int[] mapping = new int[DayOfWeek.values().length];
        try {
            // Each assignment catches NoSuchFieldError on its own, so a constant missing at
            // runtime leaves only its slot at 0 and the rest are still filled.
            mapping[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
