/*
 * Wraps a tooltip state and a coroutine scope as a no-argument function. The constructor that was
 * called decides which of two BasicTooltipKt helpers receives both objects when the function is
 * invoked.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class T5yQk implements Function0 {
    /**
     * Branch selector fixed by the constructor: 0 when the state is passed first, 1 when the scope
     * is passed first.
     */
    public final int a9fZx;
    public final CoroutineScope B4yQp;
    public final BasicTooltipState c3T8v;

    public T5yQk(BasicTooltipState basicTooltipState, CoroutineScope coroutineScope) {
        this.a9fZx = 0;
        this.c3T8v = basicTooltipState;
        this.B4yQp = coroutineScope;
    }

    public T5yQk(CoroutineScope coroutineScope, BasicTooltipState basicTooltipState) {
        this.a9fZx = 1;
        this.B4yQp = coroutineScope;
        this.c3T8v = basicTooltipState;
    }

    @Override
    public final Object invoke() {
        // Any value other than 0 takes the default branch, so the tag-1 object calls B4yQp.
        switch (this.a9fZx) {
            case 0:
                return BasicTooltipKt.Np4Zo(this.c3T8v, this.B4yQp);
            default:
                CoroutineScope coroutineScope = this.B4yQp;
                return BasicTooltipKt.B4yQp(this.c3T8v, coroutineScope);
        }
    }
}
