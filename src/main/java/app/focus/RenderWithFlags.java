/*
 * Restarts the focus overview card: invoke calls FocusOverviewCard again with the three values and
 * the change flags captured when this closure was built, in constructor order.
 */
package app.focus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderWithFlags implements Function2 {
    public final int $flags;
    public final int $focusMinutes;
    public final int $startDayOfWeek;
    public final int $totalMinutes;

    public RenderWithFlags(int totalMinutes, int focusMinutes, int startDayOfWeek, int changedFlags) {
        this.$totalMinutes = totalMinutes;
        this.$focusMinutes = focusMinutes;
        this.$startDayOfWeek = startDayOfWeek;
        this.$flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is set before the flags are normalized, so captured flags of 4 become 5 and the
        // restarted call is forced to recompose instead of skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        FocusStatsScreenKt.FocusOverviewCard(this.$totalMinutes, this.$focusMinutes, this.$startDayOfWeek, composer, changed);
        return Unit.INSTANCE;
    }
}
