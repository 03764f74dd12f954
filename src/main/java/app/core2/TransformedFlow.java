/*
 * Wraps a StateFlow so that each collection routes values through a DispatchingCollector. That
 * collector receives the downstream collector and the transform. Kind 0 treats the transform as a
 * Function1, and any other kind treats it as a WeekUsageViewModel. collect returns the suspension
 * marker or Unit, depending on how the source's collect ended.
 */
package app.core2;

import com.telnerix.call.ui.appusage.WeekUsageViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class TransformedFlow implements Flow {
    /**
     * Decides the cast of transform and the mode passed to DispatchingCollector. A transform of
     * the wrong type fails at collect, not at construction.
     */
    public final int kind;
    public final Flow source;
    public final Object transform;

    public TransformedFlow(StateFlow stateFlow, Object obj, int i) {
        this.kind = i;
        this.source = stateFlow;
        this.transform = obj;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                DispatchingCollector dispatchingCollector = new DispatchingCollector(0, flowCollector, (Function1) this.transform);
                Object collect = this.source.collect(dispatchingCollector, continuation);
                // A suspended source collect is reported upward as suspended, and Unit comes back
                // only when the source's collect returned directly.
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                }
                return Unit.INSTANCE;
            default:
                // Every non-zero kind passes mode 1 to DispatchingCollector.
                DispatchingCollector dispatchingCollector2 = new DispatchingCollector(1, flowCollector, (WeekUsageViewModel) this.transform);
                Object collect2 = this.source.collect(dispatchingCollector2, continuation);
                if (collect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect2;
                }
                return Unit.INSTANCE;
        }
    }
}
