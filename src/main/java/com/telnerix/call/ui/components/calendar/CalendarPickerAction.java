/*
 * Binds an int index to a target that a zero-argument action hands to a year or month picker
 * function. The first constructor stores a Function1 callback with a kind given by the caller; the
 * second stores a PagerState and fixes kind at 3, so the default branch gets the type it casts to
 * and scrolls to page index.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalendarPickerAction implements Function0 {
    // Selects which lambda body invoke() runs; 3 is the pager variant.
    public final int kind;
    public final Object target;
    public final int index;

    public CalendarPickerAction(int index, int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    public CalendarPickerAction(PagerState pagerState, int index) {
        this.kind = 3;
        this.index = index;
        this.target = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YearPickerDialogKt$YearPickerDialog$1$1.onYearClick((Function1) target, index);
            case 1:
                return MonthPickerDialogKt.selectMonth((Function1) target, index);
            case 2:
                return YearPickerDialogKt.YearPickerDialog$lambda$3$lambda$2$lambda$1((Function1) target, index);
            // Any kind other than 0 to 2 reaches this branch; if the first constructor was given
            // such a kind, target is a Function1 and this cast throws a ClassCastException.
            default:
                return YearPickerDialogKt$YearPickerDialog$1$1.scrollToPage((PagerState) target, index);
        }
    }
}
