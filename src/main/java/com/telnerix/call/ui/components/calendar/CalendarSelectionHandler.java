/*
 * Forwards a selected day's CalendarDayData, together with a stored target, to one of two
 * handlers. With kind 0 the target is a callback and onDaySelected is called; with any other kind
 * the target is a MutableState and is passed to onPeriodDaySelected in the period picker dialog.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.MutableState;

import calendarmodel.CalendarDayData;

import kotlin.jvm.functions.Function1;

public final class CalendarSelectionHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Its real type depends on kind, and a mismatch shows up as a ClassCastException at invoke()
     * time.
     */
    public final Object target;

    public CalendarSelectionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CalendarDayPickerKt$CalendarDayPicker$3$1$1$1.onDaySelected((Function1) target, (CalendarDayData) obj);
            default:
                return CalendarPeriodPickerDialogKt$CalendarPeriodPickerDialog$4$1$1$1.onPeriodDaySelected((MutableState) target,
                        (CalendarDayData) obj);
        }
    }
}
