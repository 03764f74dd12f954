/*
 * Handles new text for a password field. The string goes, with two shared MutableStates, to the
 * set-password handler for kind 0 and to the verify-password handler for any other kind.
 */
package com.telnerix.call.ui.common;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class PasswordFieldHandler implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final MutableState secondState;
    public final MutableState errorMessage;

    public PasswordFieldHandler(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.secondState = mutableState;
        this.errorMessage = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument makes the cast throw ClassCastException, while null passes
                // through the cast unchanged.
                return PasswordSettingDialogKt$SetPasswordDialog$5.handle(this.secondState, this.errorMessage, (String) obj);
        }
        return PasswordSettingDialogKt$VerifyPasswordDialog$4.handle(this.secondState, this.errorMessage, (String) obj);
    }
}
