/*
 * Wraps one stored object as a no-argument Function0. On invoke it casts that object to
 * CoroutineScope for case 0, or to SeekableTransitionState for any other case, and returns the
 * static helper's result.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class Lk9Xo_2 implements Function0 {
    // selects which function the call is forwarded to
    public final int a9fZx;
    public final Object B4yQp;

    public Lk9Xo_2(Object obj, int i) {
        this.a9fZx = i;
        this.B4yQp = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return InfiniteTransition$run$1$1.B4yQp((CoroutineScope) this.B4yQp);
            // Every non-zero case number, negative ones included, lands here.
            default:
                return SeekableTransitionState.a9fZx((SeekableTransitionState) this.B4yQp);
        }
    }
}
