/*
 * Re-runs ExpandedFloatingContent with the FloatUiModel, three boolean switches, modifier, click
 * and long-click callbacks, and change flags captured at construction. Compose calls invoke with a
 * Composer and triggers the re-run.
 */
package app.call.floating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleWrapper implements Function2 {
    public final int $$changed;
    public final FloatUiModel $state;
    public final boolean $visible;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final boolean expanded;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * Parameter order is state, expanded, visible, enabled, modifier, click, long click, flags.
     * Swapping two of the booleans would compile silently but wire the wrong switches.
     */
    public ToggleWrapper(FloatUiModel floatUiModel, boolean z, boolean z2, boolean z3, Modifier modifier, Function0 function0, Function0 function02, int i) {
        this.$state = floatUiModel;
        this.expanded = z;
        this.$visible = z2;
        this.$enabled = z3;
        this.$modifier = modifier;
        this.onClick = function0;
        this.onLongClick = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Uses the captured flags with bit 0 set, not the integer Compose passes in, after passing
        // them through updateChangedFlags.
        ExpandedFloatingContentKt.ExpandedFloatingContent(this.$state, this.expanded, this.$visible, this.$enabled, this.$modifier, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
