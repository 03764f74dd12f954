/*
 * Supplies values on demand and holds nothing but kind. Kind 0 maps to the year dialog's
 * initialState, kinds 1 and 2 map to functions in the day picker file, and any other kind maps to
 * the period picker result contract function.
 */
package com.telnerix.call.ui.components.calendar;

import kotlin.jvm.functions.Function0;

public final class CalendarPickerFactory implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public CalendarPickerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // No value is cached, so each invoke() returns whatever the chosen function produces at
        // that moment.
        switch (this.kind) {
            case 0:
                return YearPickerDialogKt$YearPickerDialog$1$1.initialState();
            case 1:
                return CalendarDayPickerKt.CalendarDayWeekHeader$lambda$31();
            case 2:
                return CalendarDayPickerKt.CalendarDialogHost$lambda$39$lambda$33$lambda$32();
            default:
                return CalendarPeriodPickerDialogKt.CalendarPeriodPickerResultContract$lambda$26$lambda$25();
        }
    }
}
