/*
 * Single-argument callback whose kind, fixed at construction, picks one of three number-picker
 * handlers; it carries no other state.
 */
package com.telnerix.call.ui.common.numberpicker;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class NumberPickerOffsetLambda implements Function1 {
    public final int kind;

    public NumberPickerOffsetLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects an Offset, kind 1 passes the argument on uncast, and any other kind
        // unboxes an Integer.
        switch (this.kind) {
            case 0:
                return ListItemPickerKt$Label$1$1.onTap((Offset) obj);
            case 1:
                return ListItemPickerKt.defaultLabel(obj);
            default:
                return NumberPickerKt.numberLabel((Integer) obj);
        }
    }
}
