/*
 * Turns one MutableStateFlow into a no-argument action for a dialog option list. Kind 0 handles an
 * item click and any other kind handles dismissal, and both act on the same flow.
 */
package com.telnerix.call.ui.common;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DialogOptionsProvider implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final MutableStateFlow flow;

    public DialogOptionsProvider(MutableStateFlow mutableStateFlow, int i) {
        this.kind = i;
        this.flow = mutableStateFlow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DialogOptionsKt.onDialogOptionItemClick(this.flow);
            default:
                return DialogOptionsKt.onDialogOptionItemDismiss(this.flow);
        }
    }
}
