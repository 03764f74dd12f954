/*
 * Wraps one stored value for a zero-argument action. Kind 0 casts it to a MutableState and calls
 * updateState in the period picker dialog; any other kind casts it to a List and calls pageCount
 * in the month picker dialog.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CalendarStateAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public CalendarStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CalendarPeriodPickerDialogKt$CalendarPeriodPickerDialog$4.updateState((MutableState) target);
            default:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.pageCount((List) target);
        }
    }
}
