package com.telnerix.call.utils.update;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of three dialog actions from UpdateStatusKt, chosen by kind and using no captured
 * state. Any kind other than 0 or 1 yields dialogFallbackAction.
 */
public final class UpdateStatusSupplier implements Function0 {
    public final int kind;

    public UpdateStatusSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UpdateStatusKt.dialogAction();
            case 1:
                return UpdateStatusKt.dialogSecondaryAction();
            default:
                return UpdateStatusKt.dialogFallbackAction();
        }
    }
}
