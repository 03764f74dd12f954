/*
 * Re-runs the whitelist-apps composable from LimitDeviceOverlayKt with the list, retry count,
 * select and dismiss callbacks and change flags captured at construction. Compose calls invoke
 * with a Composer, and every kind value leads to the same call.
 */
package app.call.floating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRetryWrapper implements Function2 {
    public final int $$changed;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final int $retryCount;
    public final List $whiteListApps;
    public final int kind;

    public ComposableRetryWrapper(List list, int i, Function1 function1, Function0 function0, int i2, int i3) {
        this.kind = i3;
        this.$whiteListApps = list;
        this.$retryCount = i;
        this.$onSelect = function1;
        this.$onDismiss = function0;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The captured flags get bit 0 set and pass through updateChangedFlags before
                // being handed on, so each re-run gets the stored flags with that bit forced on
                // instead of the integer Compose passes in.
                LimitDeviceOverlayKt.whiteListAppsComponent(this.$whiteListApps, this.$retryCount, this.$onSelect, this.$onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                LimitDeviceOverlayKt.whiteListAppsComponent(this.$whiteListApps, this.$retryCount, this.$onSelect, this.$onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
