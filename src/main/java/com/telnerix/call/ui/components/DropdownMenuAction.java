/*
 * No-argument click handler that wraps one Function0 and hands it to a menu or select-panel helper
 * chosen by kind, so one class serves six click targets.
 */
package com.telnerix.call.ui.components;

import kotlin.jvm.functions.Function0;

public final class DropdownMenuAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DropdownMenuAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 go to the four CallLogDropdownMenu option handlers, kind 4 to the select
        // panel's action click, and anything else to its dismiss handler.
        switch (this.kind) {
            case 0:
                return MyDropdownMenuKt$CallLogDropdownMenu$1$1.onTopOptionClick(this.action);
            case 1:
                return MyDropdownMenuKt$CallLogDropdownMenu$1$1.onMiddleOptionClick(this.action);
            case 2:
                return MyDropdownMenuKt$CallLogDropdownMenu$1$1.onLowerOptionClick(this.action);
            case 3:
                return MyDropdownMenuKt$CallLogDropdownMenu$1$1.onBottomOptionClick(this.action);
            case 4:
                return SelectPanelKt.onActionClick(this.action);
            default:
                return SelectPanelKt.onPanelDismiss(this.action);
        }
    }
}
