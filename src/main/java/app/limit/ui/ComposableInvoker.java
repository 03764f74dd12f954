/*
 * Stores the four flags and four callbacks for PermissionRequiredScreen.PermissionRequiredContent
 * and repeats that call when Compose invokes this object with a composer and a change mask. This
 * lets the content be recomposed later with exactly the arguments it was first given.
 */
package app.limit.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int changedFlags;
    public final boolean isEnabled;
    public final boolean isError;
    public final boolean isLoading;
    public final boolean isSelected;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDelete;
    public final Function0 onDismiss;

    public ComposableInvoker(boolean z, boolean z2, boolean z3, boolean z4, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.isEnabled = z;
        this.isSelected = z2;
        this.isLoading = z3;
        this.isError = z4;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.onCancel = function03;
        this.onDelete = function04;
        // The caller's changed-parameter mask is kept so the repeated call gets the same stability
        // information as the first one.
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the mask's lowest bit, which Compose reads as forcing the call to run.
        // updateChangedFlags then normalises the mask before it is passed on.
        PermissionRequiredScreen.PermissionRequiredContent(this.isEnabled, this.isSelected, this.isLoading, this.isError, this.onConfirm, this.onDismiss, this.onCancel, this.onDelete, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
