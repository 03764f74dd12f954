/*
 * Adapts a stored function to Function1. In case 0, invoke casts that function to Function2 and
 * the argument to AnimationScope; otherwise it casts them to Function1 and Long. It then returns
 * the SuspendAnimationKt helper's result.
 */
package androidx.compose.animation.core;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class T5yQk implements Function1 {
    public final Function B4yQp;
    // selects which function the call is forwarded to
    public final int a9fZx;

    /**
     * The function is typed only as kotlin.Function, so a mismatch with the case number shows up
     * as ClassCastException on the first invoke.
     */
    public T5yQk(Function function, int i) {
        this.a9fZx = i;
        this.B4yQp = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return SuspendAnimationKt.Np4Zo((Function2) this.B4yQp, (AnimationScope) obj);
            default:
                return SuspendAnimationKt.x2NmP((Function1) this.B4yQp, (Long) obj);
        }
    }
}
