/*
 * Turns a SeekableTransitionState into a Function1 that takes a Long. invoke unboxes the argument
 * and passes the state and that value to one of two static helpers, returning their result.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

public final class Zy7Wt_2 implements Function1 {
    // selects which function the call is forwarded to
    public final int a9fZx;
    public final SeekableTransitionState B4yQp;

    public Zy7Wt_2(SeekableTransitionState seekableTransitionState, int i) {
        this.a9fZx = i;
        this.B4yQp = seekableTransitionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.a9fZx;
        // Unboxing runs before the switch, so a null argument throws NullPointerException in
        // either case.
        long longValue = (Long) obj;
        switch (i) {
            case 0:
                return SeekableTransitionState.c3T8v(this.B4yQp, longValue);
            default:
                return SeekableTransitionState.B4yQp(this.B4yQp, longValue);
        }
    }
}
