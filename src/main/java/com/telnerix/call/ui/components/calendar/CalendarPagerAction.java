/*
 * Captures a PagerState and a CoroutineScope so that a zero-argument action can move a pager in
 * the month or year picker dialog. Kind 0 calls scrollPager for the month dialog, kind 1 calls
 * scrollPagerBack, and any other kind calls scrollPagerForward for the year dialog.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class CalendarPagerAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final PagerState pagerState;
    public final CoroutineScope coroutineScope;

    /**
     * The parameters come in the order pager, kind, scope, which differs from the field order;
     * kind is the only int.
     */
    public CalendarPagerAction(PagerState pagerState, int kind, CoroutineScope coroutineScope) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.scrollPager(pagerState, coroutineScope);
            case 1:
                return YearPickerDialogKt$YearPickerDialog$1$1.scrollPagerBack(pagerState, coroutineScope);
            default:
                return YearPickerDialogKt$YearPickerDialog$1$1.scrollPagerForward(pagerState, coroutineScope);
        }
    }
}
