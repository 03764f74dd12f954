/*
 * Re-invokes LimitDeviceOverlayKt.backgroundComponent with one captured int value and the stored
 * change flags each time Compose calls it with a Composer.
 */
package app.call.floating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateWrapper implements Function2 {
    public final int $value;
    public final int $$changed;

    public ComposableUpdateWrapper(int i, int i2) {
        this.$value = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored; the flags come from the captured value with bit 0
        // set.
        LimitDeviceOverlayKt.backgroundComponent(this.$value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
