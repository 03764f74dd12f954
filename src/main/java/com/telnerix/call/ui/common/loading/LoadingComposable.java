/*
 * Bundles a color and a flags value so a Compose composer can later call one of two LoadingKt
 * recompose functions. invoke receives the composer and an int flags value and forwards all four
 * values to the function picked by kind.
 */
package com.telnerix.call.ui.common.loading;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Recomposition callback for the loading composables; {@code kind} selects which one. */
public final class LoadingComposable implements Function2 {
    public final int kind;
    public final long color;
    public final int changed;

    public LoadingComposable(long color, int changed, int kind) {
        this.kind = kind;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The second argument is unboxed as an Integer, so it must be a boxed int.
        int intValue = (Integer) obj2;
        // Kind 0 picks loadingRecompose; every other value, negatives included, goes to
        // loadingIndicatorRecompose.
        switch (kind) {
            case 0:
                return LoadingKt.loadingRecompose(color, changed, composer, intValue);
            default:
                return LoadingKt.loadingIndicatorRecompose(color, changed, composer, intValue);
        }
    }
}
