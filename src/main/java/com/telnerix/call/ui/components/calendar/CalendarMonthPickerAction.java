/*
 * Stores two untyped values for a zero-argument action in the month picker dialog, and kind
 * decides how they are read. Kind 0 treats them as a List and a PagerState and calls
 * currentPageItem; any other kind treats them as a Function1 and a YearMonth and calls
 * selectYearMonth.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.foundation.pager.PagerState;

import java.time.YearMonth;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalendarMonthPickerAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * What primary holds depends on kind: for kind 0 it is the List, and for any other kind it is
     * the callback.
     */
    public final Object primary;
    public final Object secondary;

    public CalendarMonthPickerAction(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.currentPageItem((List) primary, (PagerState) secondary);
            default:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.selectYearMonth((Function1) primary, (YearMonth) secondary);
        }
    }
}
