/*
 * Captures every argument of a note-dialog call so the dialog can be re-run whenever the composer
 * asks. These are the title, the text, the dismiss and confirm callbacks, the modifier and two
 * Compose flag ints. invoke takes the composer and an int flags value and appends them after the
 * captured fields, which it passes in the order they are stored.
 */
package com.telnerix.call.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition callback for the note dialogs; {@code kind} selects which one. */
public final class CommonDialogContent implements Function2 {
    public final int kind;
    public final String title;
    public final String text;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final Modifier modifier;
    /**
     * changed and defaults are Compose flag words handed back unchanged on each call; nothing here
     * reads them.
     */
    public final int changed;
    public final int defaults;

    public CommonDialogContent(String title, String text, Function0 onDismiss, Function1 onConfirm, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.title = title;
        this.text = text;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 reruns editNoteDialogRecompose and any other kind reruns
        // editNoteOverlayRecompose. Both branches cast the arguments the same way and pass the
        // same argument list.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CommonDialogKt.editNoteDialogRecompose(this.title, this.text, this.onDismiss, this.onConfirm, this.modifier, this.changed, this.defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CommonDialogKt.editNoteOverlayRecompose(this.title, this.text, this.onDismiss, this.onConfirm, this.modifier, this.changed, this.defaults, composer, intValue);
                }
        }
    }
}
