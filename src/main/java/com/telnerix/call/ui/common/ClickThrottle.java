/*
 * Holds one MutableState and, on invoke, either expands the text menu it controls (kind 0) or
 * dismisses it (every other kind).
 */
package com.telnerix.call.ui.common;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ClickThrottle implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final MutableState state;

    public ClickThrottle(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextMenuKt.expandTextMenu(this.state);
        }
        // Reached for every kind except 0, including negative values.
        return TextMenuKt.dismissTextMenu(this.state);
    }
}
