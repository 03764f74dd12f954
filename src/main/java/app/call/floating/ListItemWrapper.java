/*
 * Re-runs one of two exit-dialog composables from LimitDeviceOverlayKt, passing the captured
 * DeviceLimitConfig, index and change flags. Compose calls invoke with a Composer. kind 0 selects
 * the temporary-exit content, and any other value selects the no-exit content.
 */
package app.call.floating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.store.DeviceLimitConfig;

public final class ListItemWrapper implements Function2 {
    public final int $$changed;
    public final DeviceLimitConfig $config;
    public final int $index;
    public final int kind;

    public ListItemWrapper(DeviceLimitConfig deviceLimitConfig, int i, int i2, int i3) {
        this.kind = i3;
        this.$config = deviceLimitConfig;
        this.$index = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Bit 0 is added to the stored flags before updateChangedFlags adjusts them. The
                // incoming second argument is not used.
                LimitDeviceOverlayKt.tempExitDialogContent(this.$config, this.$index, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                LimitDeviceOverlayKt.noExitDialogContent(this.$config, this.$index, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
