/*
 * Wraps one OnChangeListen as a no-argument Kotlin function that, by its fixed id, either
 * registers or unregisters it through LifecycleCallbacksKt.
 */
package com.telnerix.call.utils;

import kotlin.jvm.functions.Function0;

public final class LifecycleListenerSupplier implements Function0 {
    public final int lambdaId;
    public final OnChangeListen listener;

    public LifecycleListenerSupplier(OnChangeListen onChangeListen, int id) {
        this.lambdaId = id;
        this.listener = onChangeListen;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return LifecycleCallbacksKt.registerListener(this.listener);
            // Any id other than 0 unregisters, so only id 0 registers the listener.
            default:
                return LifecycleCallbacksKt.unregisterListener(this.listener);
        }
    }
}
