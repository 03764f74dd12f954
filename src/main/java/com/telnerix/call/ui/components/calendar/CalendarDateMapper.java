/*
 * Routes a one-argument call to one of six functions in the day picker and period picker files,
 * picked by kind, and holds no other state. Kinds 0, 2 and 4 expect a LocalDate, kind 1 expects a
 * CalendarDayData, and kinds 3 and 5 expect a DateSelection; the argument is cast before the call.
 */
package com.telnerix.call.ui.components.calendar;

import calendarmodel.CalendarDayData;

import com.telnerix.call.ui.components.calendar.helper.DateSelection;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

public final class CalendarDateMapper implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public CalendarDateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 4, including a negative one, falls to the default branch, so kind
        // 5 and kind 9 behave the same.
        switch (this.kind) {
            case 0:
                return CalendarDayPickerKt.CalendarDayPicker$lambda$6$lambda$3$lambda$0((LocalDate) obj);
            case 1:
                return CalendarDayPickerKt.CalendarDayPicker$lambda$6$lambda$5$lambda$4((CalendarDayData) obj);
            case 2:
                return CalendarPeriodPickerDialogKt.CalendarPeriodPickerDialog$lambda$14$lambda$5$lambda$3((LocalDate) obj);
            case 3:
                return CalendarPeriodPickerDialogKt.CalendarPeriodPickerDialog$lambda$14$lambda$13$lambda$11((DateSelection) obj);
            case 4:
                return CalendarPeriodPickerDialogKt.CalendarPeriodPickerDialog$lambda$14$lambda$5$lambda$4((LocalDate) obj);
            default:
                return CalendarPeriodPickerDialogKt.CalendarPeriodPickerDialog$lambda$14$lambda$13$lambda$12((DateSelection) obj);
        }
    }
}
