/*
 * No-argument action that carries a target object and a function and routes them to a save,
 * confirm or menu-click helper chosen by kind. The general constructor lets the caller set kind,
 * while the MutableState constructor fixes it at 2 for the time-selection confirm. Each branch
 * casts both fields back, so their types must fit the kind.
 */
package com.telnerix.call.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MutableStateAction implements Function0 {
    public final int kind;
    public final Function function;
    public final Object target;

    public MutableStateAction(int kind, Object target, Function function) {
        this.kind = kind;
        this.function = function;
        this.target = target;
    }

    /**
     * Always kind 2, so invoke sends this state and function to onConfirm.
     */
    public MutableStateAction(MutableState target, Function1 function) {
        this.kind = 2;
        this.target = target;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 3 pass the state first and the Function1 second. The default branch
        // treats both fields as Function0 and passes function before target.
        switch (this.kind) {
            case 0:
                {
                    Function1 function1 = (Function1) this.function;
                    return CommonDialogKt$EditNoteDialog$1$1.onSave((MutableState) this.target, function1);
                }
            case 1:
                {
                    Function1 function1 = (Function1) this.function;
                    return CommonDialogKt$EditNoteOverlay$1.onSave((MutableState) this.target, function1);
                }
            case 2:
                return TimeSelectionDialogKt$TimeSelectionDialog$3.onConfirm((MutableState) this.target, (Function1) this.function);
            case 3:
                {
                    Function1 function1 = (Function1) this.function;
                    return SelectPanelKt.onSelectConfirm((MutableState) this.target, function1);
                }
            default:
                return MyDropdownMenuKt$CallLogDropdownMenu$1$1.onOptionClickAndDismiss((Function0) this.function, (Function0) this.target);
        }
    }
}
