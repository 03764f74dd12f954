/*
 * Captures one float and, on invoke, combines it with the incoming argument through a
 * list-item-picker helper chosen by kind.
 */
package com.telnerix.call.ui.common.numberpicker;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class NumberPickerValueLambda implements Function1 {
    public final int kind;
    public final float value;

    public NumberPickerValueLambda(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 treats the argument as a Float drag delta and passes the stored value with it;
        // any other kind expects a Density for offsetForDensity.
        switch (this.kind) {
            case 0:
                {
                    float floatValue = (Float) obj;
                    return ListItemPickerKt$ListItemPicker$3$1$1.onDragDelta(this.value, floatValue);
                }
            default:
                return ListItemPickerKt.offsetForDensity(this.value, (Density) obj);
        }
    }
}
