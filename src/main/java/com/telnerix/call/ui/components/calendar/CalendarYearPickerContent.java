/*
 * Captures three ints and a callback so that the year grid composable can be run later with the
 * Composer and Integer that Compose passes in. invoke() forwards all six values to
 * YearGrid$lambda$21 in the order year, value, target, offset.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalendarYearPickerContent implements Function2 {
    public final int year;
    public final int value;
    public final Function1 target;
    public final int offset;

    /**
     * The constructor takes offset before target, which is not the order used in the forwarding
     * call.
     */
    public CalendarYearPickerContent(int year, int value, int offset, Function1 target) {
        this.year = year;
        this.value = value;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return YearPickerDialogKt.YearGrid$lambda$21(year, value, target, offset, (Composer) obj, (Integer) obj2);
    }
}
