/*
 * Binds a Transition to a Function0. invoke hands the stored transition to Transition.c3T8v when
 * the case is 0, or to Transition.Lk9Xo for any other case, and returns the helper's result
 * unchanged.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

public final class m3Wtz_2 implements Function0 {
    // selects which function the call is forwarded to
    public final int a9fZx;
    public final Transition B4yQp;

    public m3Wtz_2(Transition transition, int i) {
        this.a9fZx = i;
        this.B4yQp = transition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return Transition.c3T8v(this.B4yQp);
            default:
                return Transition.Lk9Xo(this.B4yQp);
        }
    }
}
