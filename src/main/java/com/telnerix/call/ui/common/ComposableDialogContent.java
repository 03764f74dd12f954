/*
 * Binds an integer, a one-argument content function and a callback to one of three dialog
 * composables, exposed as a two-argument function over a Composer and an Integer. Kind 0
 * recomposes the password-setting dialog and kind 1 the time-picker dialog, each returning the
 * helper's result. Any other kind renders the shared content directly and returns Unit.
 */
package com.telnerix.call.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.limit.ui2.ContentComposable;

import com.telnerix.call.ui.components.TimePickerDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogContent implements Function2 {
    public final Function0 callback;
    public final Function1 content;
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * The fallback branch treats this value as changed flags, ORs in 1 and passes it through
     * updateChangedFlags.
     */
    public final int winHeight;

    public ComposableDialogContent(Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.content = function1;
        this.callback = function0;
        this.winHeight = i;
    }

    /**
     * Always produces kind 1, the time-picker branch; the integer comes first in this parameter
     * list.
     */
    public ComposableDialogContent(int i, Function1 function1, Function0 function0) {
        this.kind = 1;
        this.callback = function0;
        this.content = function1;
        this.winHeight = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PasswordSettingDialogKt.recomposeSetPasswordDialog(this.winHeight, this.content, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TimePickerDialogKt.recomposeTimePickerDialog(this.winHeight, this.content, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentComposable.render(this.content, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.winHeight | 1));
                return Unit.INSTANCE;
        }
    }
}
