/*
 * Wraps one target object as a one-argument callback. Kind 0 treats the target as a MutableState
 * and applies a switch's Boolean change. Any other kind treats it as a WebViewActivity and passes
 * it a URL string.
 */
package com.telnerix.call.ui.common;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class TextSwitchHandler implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Object target;

    public TextSwitchHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TextSwitchKt.onCheckedChange((MutableState) this.target, (Boolean) obj);
        }
        // A target that is not a WebViewActivity makes this cast throw ClassCastException.
        return WebViewActivity.handleUrl((WebViewActivity) this.target, (String) obj);
    }
}
