/*
 * Stores three integers and replays them into a horizontal spacer for kind 0, or a vertical spacer
 * for any other kind. It passes along the Composer and Integer it is invoked with and returns the
 * helper's result.
 */
package com.telnerix.call.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SpacerComposable implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final int size;
    public final int value;
    public final int weight;

    /**
     * Kind comes last here, after the three integers, which keep their order.
     */
    public SpacerComposable(int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.size = i;
        this.value = i2;
        this.weight = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SpacerExtKt.callHorizontalSpace(this.size, this.value, this.weight, (Composer) obj, ((Integer) obj2).intValue());
        }
        return SpacerExtKt.callVerticalSpace(this.size, this.value, this.weight, (Composer) obj, ((Integer) obj2).intValue());
    }
}
