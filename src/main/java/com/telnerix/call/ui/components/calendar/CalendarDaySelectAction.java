/*
 * Holds a selection callback and one day's data so that a later zero-argument action, such as a
 * click, can report that day. Kind 0 calls selectDay in the day picker; any other kind calls the
 * period picker dialog's handler with the same two values.
 */
package com.telnerix.call.ui.components.calendar;

import calendarmodel.CalendarDayData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalendarDaySelectAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function1 onSelect;
    public final CalendarDayData state;

    public CalendarDaySelectAction(Function1 onSelect, CalendarDayData state, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches get the same onSelect and state; only the target function differs.
        switch (this.kind) {
            case 0:
                return CalendarDayPickerKt.selectDay(onSelect, state);
            default:
                return CalendarPeriodPickerDialogKt.CalendarPeriodPickerDialog$lambda$14$lambda$13$lambda$10$lambda$9$lambda$8$lambda$7$lambda$6(onSelect, state);
        }
    }
}
