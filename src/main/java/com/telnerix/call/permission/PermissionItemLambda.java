/*
 * Two-argument function shared by two composables: kind 0 re-renders a permission item and any
 * other kind re-renders a calendar day entry. The captured fields have loose types and are cast in
 * each branch, so the constructor values must match what the kind expects, or invoke throws
 * ClassCastException.
 */
package com.telnerix.call.permission;

import androidx.compose.runtime.Composer;

import calendar.CalendarDayData;

import com.telnerix.call.ui.components.calendar.CalendarDayPickerKt;

import java.io.Serializable;
import java.time.LocalDate;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PermissionItemLambda implements Function2 {
    public final int kind;
    public final Serializable title;
    public final Object subtitle;
    public final boolean showRationale;
    public final boolean enabled;
    public final Function onClick;
    public final int flags;
    public final int mask;

    /**
     * Both branches take a Composer and a boxed Integer change mask and forward all seven captured
     * values unchanged.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PermissionItemKt.recomposePermissionItem((String) this.title, (String) this.subtitle, this.showRationale, this.enabled, (Function0) this.onClick, this.flags, this.mask, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // In this branch the title slot holds CalendarDayData, the subtitle slot a
                // LocalDate and onClick a Function1, unlike the two Strings and the Function0 of
                // kind 0.
                CalendarDayData calendarDayData = (CalendarDayData) this.title;
                LocalDate localDate = (LocalDate) this.subtitle;
                Function1 function1 = (Function1) this.onClick;
                return CalendarDayPickerKt.day2Entry(calendarDayData, localDate, this.showRationale, this.enabled, function1, this.flags, this.mask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The last constructor argument is the kind; the others map in order to title, subtitle, the
     * two booleans, onClick, flags and mask.
     */
    public PermissionItemLambda(Serializable serializable, Object obj, boolean z, boolean z2, Function function, int i, int i2, int i3) {
        this.kind = i3;
        this.title = serializable;
        this.subtitle = obj;
        this.showRationale = z;
        this.enabled = z2;
        this.onClick = function;
        this.flags = i;
        this.mask = i2;
    }
}
