/*
 * Single-argument callback that shares one MutableState with the note dialog, the note overlay or
 * the select panel, passing the incoming value to the helper chosen by kind.
 */
package com.telnerix.call.ui.components;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class EditNoteLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public EditNoteLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 expect a String from a text field; any other kind expects the
        // DisposableEffectScope given to a disposable effect.
        switch (this.kind) {
            case 0:
                return CommonDialogKt$EditNoteDialog$1$1.onTextChange(this.state, (String) obj);
            case 1:
                return CommonDialogKt$EditNoteOverlay$1.onTextChange(this.state, (String) obj);
            default:
                return SelectPanelKt.selectPanelDisposableEffect(this.state, (DisposableEffectScope) obj);
        }
    }
}
