/*
 * Binds a Transition into a Function1 over DisposableEffectScope. Tag 0 forwards to
 * TransitionKt.q7LXm and any other tag to TransitionKt.Zy7Wt, returning the target's result.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class w2TqZ_2 implements Function1 {
    public final int a9fZx;
    public final Transition B4yQp;

    public w2TqZ_2(Transition transition, int i) {
        this.a9fZx = i;
        this.B4yQp = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return TransitionKt.q7LXm(this.B4yQp, (DisposableEffectScope) obj);
            default:
                return TransitionKt.Zy7Wt(this.B4yQp, (DisposableEffectScope) obj);
        }
    }
}
