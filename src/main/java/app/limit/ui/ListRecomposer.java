/*
 * Restarts the dialog composable with the arguments captured from its last composition. Compose
 * keeps an instance and calls invoke to recompose that scope.
 */
package app.limit.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.util.UiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListRecomposer implements Function2 {
    /**
     * These fields mirror the dialog parameters in the order they are passed back.
     */
    public final int count;
    public final int index;
    public final int mode;
    public final int limit;
    public final List items;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * Change flags from the original call, reused on every restart.
     */
    public final int changedFlags;

    public ListRecomposer(int i, int i2, int i3, int i4, List list, Function0 function0, Function1 function1, int i5) {
        this.count = i;
        this.index = i2;
        this.mode = i3;
        this.limit = i4;
        this.items = list;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.changedFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags are read and discarded. The stored flags get bit 0 set to force
        // recomposition and are then adapted by updateChangedFlags, so a stored 6 becomes 7 before
        // adaptation.
        UiHelpers.DailyLimitDialog(this.count, this.index, this.mode, this.limit, this.items, this.onDismiss, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
