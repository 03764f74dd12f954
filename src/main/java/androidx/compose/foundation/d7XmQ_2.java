/*
 * Wraps a ScrollState as a no-argument function returning a boxed Boolean. The tag picks which of
 * two ScrollState helpers is queried on each call.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class d7XmQ_2 implements Function0 {
    public final int a9fZx;
    public final ScrollState B4yQp;

    public d7XmQ_2(ScrollState scrollState, int i) {
        this.a9fZx = i;
        this.B4yQp = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                // Tag 0 reads c3T8v and any other tag reads a9fZx. Each call queries the state
                // again, so the result can differ between calls.
                return Boolean.valueOf(ScrollState.c3T8v(this.B4yQp));
            default:
                return Boolean.valueOf(ScrollState.a9fZx(this.B4yQp));
        }
    }
}
