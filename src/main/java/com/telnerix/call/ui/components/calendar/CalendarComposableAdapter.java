/*
 * Turns a two-argument Compose call, a Composer plus an Integer, into one of two composable bodies
 * picked by kind, passing along the stored picker state and index. Kind 0 goes to the day grid
 * function, and any other value goes to the period picker dialog function.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.Composer;

import calendarmodel.CalendarPickerState;

import kotlin.jvm.functions.Function2;

public final class CalendarComposableAdapter implements Function2 {
    // Selects which composable lambda invoke() runs.
    public final int kind;
    public final CalendarPickerState state;
    public final int index;

    public CalendarComposableAdapter(CalendarPickerState state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast here, so a caller that passes anything other than a Composer and
        // an Integer gets a ClassCastException.
        switch (this.kind) {
            case 0:
                return CalendarDayPickerKt.calendarDayGrid$lambda$24$lambda$23$lambda$22(state, index, (Composer) obj, (Integer) obj2);
            default:
                return CalendarPeriodPickerDialogKt.CalendarPeriodPickerDialog$lambda$14$lambda$13$lambda$11$lambda$10(state, index, (Composer) obj, (Integer) obj2);
        }
    }
}
