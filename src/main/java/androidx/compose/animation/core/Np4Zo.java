/*
 * Binds an AnimationState to a Function0 so it can be run later with no arguments. invoke passes
 * the stored state to one of two SuspendAnimationKt helpers, case 0 to the first and any other
 * value to the second.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

public final class Np4Zo implements Function0 {
    // selects which function the call is forwarded to
    public final int a9fZx;
    public final AnimationState B4yQp;

    public Np4Zo(int i, AnimationState animationState) {
        this.a9fZx = i;
        this.B4yQp = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return SuspendAnimationKt.Lk9Xo(this.B4yQp);
            default:
                return SuspendAnimationKt.T5yQk(this.B4yQp);
        }
    }
}
