/*
 * Zero-argument function that hands a captured MutableStateFlow to one of two dialog routines,
 * picked by its kind code, and returns that routine's result.
 */
package com.telnerix.call.permission;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthDialogStateProvider implements Function0 {
    public final int kind;
    public final MutableStateFlow state;

    public AuthDialogStateProvider(MutableStateFlow p0, int p1) {
        this.kind = p1;
        this.state = p0;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls closeDialog; any other kind calls hideDialog with the same flow.
        switch (this.kind) {
            case 0:
                return PermissionDialogKt$AuthDialog$3.closeDialog(this.state);
            default:
                return PermissionDialogKt.hideDialog(this.state);
        }
    }
}
