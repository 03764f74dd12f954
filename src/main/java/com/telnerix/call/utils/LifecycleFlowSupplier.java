/*
 * Wraps one MutableStateFlow as a no-argument Kotlin function, whose fixed id picks which
 * LifecycleCallbacksKt call receives the flow.
 */
package com.telnerix.call.utils;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleFlowSupplier implements Function0 {
    public final int lambdaId;
    public final MutableStateFlow flow;

    public LifecycleFlowSupplier(MutableStateFlow mutableStateFlow, int id) {
        this.lambdaId = id;
        this.flow = mutableStateFlow;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return LifecycleCallbacksKt.observeFlow(this.flow);
            // Id 0 calls observeFlow; every other id, negatives included, calls observeFlowState
            // on the same flow.
            default:
                return LifecycleCallbacksKt.observeFlowState(this.flow);
        }
    }
}
