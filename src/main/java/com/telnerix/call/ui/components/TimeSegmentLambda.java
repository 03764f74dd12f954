/*
 * Forwards a single argument, together with a caller-supplied callback, to a focus-timer or
 * search-view handler picked by kind.
 */
package com.telnerix.call.ui.components;

import com.telnerix.call.data.TimeSegment;

import kotlin.jvm.functions.Function1;

public final class TimeSegmentLambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public TimeSegmentLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 cast the argument to TimeSegment; any other kind expects the query String.
        switch (this.kind) {
            case 0:
                return FocusTimerComponentKt.onSelectorSegmentChanged(this.callback, (TimeSegment) obj);
            case 1:
                return FocusTimerComponentKt.onSelectorSegmentPicked(this.callback, (TimeSegment) obj);
            default:
                return SearchViewKt.onQueryChange(this.callback, (String) obj);
        }
    }
}
