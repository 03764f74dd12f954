/*
 * Wraps a callback as a no-argument action for one of two password dialogs. Kind 0 forwards it to
 * the set-password handler and any other kind to the verify-password handler, returning that
 * handler's result.
 */
package com.telnerix.call.ui.common;

import kotlin.jvm.functions.Function0;

public final class PasswordDialogAction implements Function0 {
    public final Function0 callback;
    // Selects which lambda body this instance runs.
    public final int kind;

    public PasswordDialogAction(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PasswordSettingDialogKt$SetPasswordDialog$4.handle(this.callback);
        }
        return PasswordSettingDialogKt$VerifyPasswordDialog$3.handle(this.callback);
    }
}
