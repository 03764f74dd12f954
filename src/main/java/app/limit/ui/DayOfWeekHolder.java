/*
 * Holds one shared list of all seven DayOfWeek constants in declaration order, MONDAY first, built
 * once at class initialization.
 */
package app.limit.ui;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// =================================================================
// 静态缓存 DayOfWeek 枚举条目
// =================================================================
public abstract class DayOfWeekHolder {
    public static final EnumEntries<DayOfWeek> dayOfWeekEntries = EnumEntriesKt.enumEntries(DayOfWeek.values());
}
