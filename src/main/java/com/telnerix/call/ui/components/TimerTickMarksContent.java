/*
 * Stores a tick-mark timer's total, current count, color and flag word so the composer can re-run
 * timerWithTickMarksRecompose with them.
 */
package com.telnerix.call.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Recomposition callback for the tick-mark timer. */
public final class TimerTickMarksContent implements Function2 {
    public final int total;
    public final long color;
    public final int current;
    public final int changed;

    /**
     * The constructor takes total, current, changed, color, but invoke passes them as total,
     * color, current, changed.
     */
    public TimerTickMarksContent(int total, int current, int changed, long color) {
        this.total = total;
        this.color = color;
        this.current = current;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        return TimerWithTickMarksKt.timerWithTickMarksRecompose(this.total, this.color, this.current, this.changed, composer, intValue);
    }
}
