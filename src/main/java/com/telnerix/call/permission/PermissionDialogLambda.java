/*
 * Two-argument function that re-renders a composable from a Composer and a boxed Integer change
 * mask, passing along the state flow and flags captured at construction. Its kind picks which
 * composable is rendered.
 */
package com.telnerix.call.permission;

import androidx.compose.runtime.Composer;

import com.telnerix.call.ui.common.DialogOptionsKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PermissionDialogLambda implements Function2 {
    public final int kind;
    public final MutableStateFlow state;
    public final int flags;

    /**
     * The argument order differs from the field order: the second parameter is flags and the third
     * is kind.
     */
    public PermissionDialogLambda(MutableStateFlow p0, int p1, int p2) {
        this.kind = p2;
        this.state = p0;
        this.flags = p1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        // The second argument must be an Integer; null fails the unboxing and any other type fails
        // the cast.
        int changed = ((Integer) p1).intValue();
        // Kind 0 recomposes the permission dialog; any other value recomposes the dialog options.
        switch (kind) {
            case 0:
                return PermissionDialogKt.recomposePermissionDialog(this.state, this.flags, (Composer) p0, changed);

            default:
                return DialogOptionsKt.recomposeDialogOptions(this.state, this.flags, (Composer) p0, changed);
        }
    }
}
