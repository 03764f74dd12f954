/*
 * Pairs a caller's callback with a MutableState so that one selection can reach both. The
 * argument's type depends on kind: a TimeSegment, a FocusCategory or a boxed int. Each branch
 * passes the callback first and the state second to a focus-timer or time-selection helper.
 */
package com.telnerix.call.ui.components;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.data.FocusCategory;
import com.telnerix.call.data.TimeSegment;

import kotlin.jvm.functions.Function1;

public final class FocusTimerLambda implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public FocusTimerLambda(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 handles a segment pick and kind 1 a category pick. Any other kind unboxes an
        // Integer for onTimeSelected, so a null argument there throws NullPointerException.
        switch (this.kind) {
            case 0:
                {
                    MutableState state = this.state;
                    TimeSegment segment = (TimeSegment) obj;
                    return FocusTimerComponentKt.onSegmentSelected(this.callback, state, segment);
                }
            case 1:
                {
                    MutableState state = this.state;
                    FocusCategory category = (FocusCategory) obj;
                    return FocusTimerComponentKt.onCategorySelected(this.callback, state, category);
                }
            default:
                {
                    int intValue = (Integer) obj;
                    return TimeSelectionDialogKt.onTimeSelected(this.callback, this.state, intValue);
                }
        }
    }
}
