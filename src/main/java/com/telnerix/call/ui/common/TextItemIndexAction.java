/*
 * Pairs an AnnotatedString with a callback and handles a clicked Integer position in that text.
 * Kind 0 routes the click to the setting item's annotation handler and any other kind to the text
 * switch's suffix handler.
 */
package com.telnerix.call.ui.common;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextItemIndexAction implements Function1 {
    public final Function0 callback;
    // Selects which lambda body this instance runs.
    public final int kind;
    public final AnnotatedString text;

    public TextItemIndexAction(AnnotatedString annotatedString, Function0 function0, int i) {
        this.kind = i;
        this.text = annotatedString;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Integer because it is unboxed before the call.
                return SettingItemKt.onAnnotationClick(this.text, this.callback, ((Integer) obj).intValue());
        }
        return TextSwitchKt.handleSuffixClick(this.text, this.callback, ((Integer) obj).intValue());
    }
}
