/*
 * Keeps three untyped values so that a later zero-argument action can call one of two dialog
 * functions. With kind 0 they are read as a Function1, a Function0 and a MutableState and passed
 * to confirmSelection; with any other kind they are read as a PagerState, a List and a
 * CoroutineScope and passed to scrollToSelectedPage.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class CalendarDialogAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * The constructor does no type checks, so a value that does not match kind fails with a
     * ClassCastException only when invoke() runs.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public CalendarDialogAction(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CalendarPeriodPickerDialogKt$CalendarPeriodPickerDialog$4.confirmSelection((Function1) primary, (Function0) secondary, (MutableState) tertiary);
            default:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.scrollToSelectedPage((PagerState) primary, (List) secondary, (CoroutineScope) tertiary);
        }
    }
}
