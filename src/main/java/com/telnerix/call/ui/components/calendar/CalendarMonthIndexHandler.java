/*
 * Binds a fixed index and a callback so that a one-argument call carrying an Integer forwards both
 * numbers and the callback to onMonthClick.
 */
package com.telnerix.call.ui.components.calendar;

import kotlin.jvm.functions.Function1;

public final class CalendarMonthIndexHandler implements Function1 {
    public final Function1 onSelect;
    public final int index;

    public CalendarMonthIndexHandler(Function1 onSelect, int index) {
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument makes this unboxing throw a NullPointerException.
        int intValue = (Integer) obj;
        return MonthPickerDialogKt$MonthPickerDialog$1$1$1$2.onMonthClick(index, intValue, onSelect);
    }
}
