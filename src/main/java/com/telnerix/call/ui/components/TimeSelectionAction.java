/*
 * No-argument action that applies one of eight state changes to a shared MutableState, for the
 * time-selection dialog and for the focus timer's segment menu and selectors. kind picks the
 * helper, and the state is the only data passed.
 */
package com.telnerix.call.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class TimeSelectionAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public TimeSelectionAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 map to the dialog and focus-timer helpers in order. Kind 6 shows the time
        // picker, and any other value, out-of-range ones included, hides it.
        switch (this.kind) {
            case 0:
                return TimeSelectionDialogKt$TimeSelectionDialog$1$1$1$2$1$2.onClick(this.state);
            case 1:
                return TimeSelectionDialogKt$TimeSelectionDialog$4.onDismiss(this.state);
            case 2:
                return FocusTimerComponentKt.dismissSegmentSelector(this.state);
            case 3:
                return FocusTimerComponentKt.toggleSelectors(this.state);
            case 4:
                return FocusTimerComponentKt.expandSegmentMenu(this.state);
            case 5:
                return FocusTimerComponentKt.collapseSegmentMenu(this.state);
            case 6:
                return TimeSelectionDialogKt.showTimePicker(this.state);
            default:
                return TimeSelectionDialogKt.hideTimePicker(this.state);
        }
    }
}
