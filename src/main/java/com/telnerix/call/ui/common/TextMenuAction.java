/*
 * Bundles the arguments for one of two no-argument actions: checking an entered password, or
 * picking an option in a text menu. Both constructors share the generic first, second and third
 * slots, and invoke casts them back according to kind. The state field is a MutableState in both
 * cases.
 */
package com.telnerix.call.ui.common;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.utils.Option;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextMenuAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which lambda body this instance runs.
    public final int kind;
    public final MutableState state;

    /**
     * For kind 0, first is the entered string, second a callback and third a second MutableState.
     */
    public TextMenuAction(String str, Function0 function0, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.first = str;
        this.second = function0;
        this.state = mutableState;
        this.third = mutableState2;
    }

    /**
     * For kind 1, first and second are options and third is a Function1 handed to the menu
     * handler.
     */
    public TextMenuAction(Option option, Option option2, Function1 function1, MutableState mutableState) {
        this.kind = 1;
        this.first = option;
        this.second = option2;
        this.third = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.first;
        Object obj2 = this.second;
        MutableState mutableState = this.state;
        Object obj3 = this.third;
        switch (i) {
            case 0:
                return PasswordSettingDialogKt$VerifyPasswordDialog$2.handle((String) obj, (Function0) obj2, mutableState, (MutableState) obj3);
            default:
                // Only the second constructor leads here, so these casts match what it stored.
                Option option = (Option) obj;
                Option option2 = (Option) obj2;
                Function1 function1 = (Function1) obj3;
                return TextMenuKt$TextMenu$2$1$2.handle(option, option2, function1, mutableState);
        }
    }
}
