/*
 * Restarts one of three composables that each take only a list and changed flags, chosen by
 * routeIndex. invoke casts the Composer and sets bit 0 of the stored flags. It passes them through
 * updateChangedFlags and then calls the chosen composable with the captured list, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.focus.FocusStatsScreenKt;
import app.usage.DailyStatsContentKt;

import kotlin.Unit;

public final class ListContentDispatcher implements kotlin.jvm.functions.Function2 {
    public final java.util.List items;

    public final int changedFlags;
    /**
     * A value of 0 selects MainScreen and 1 the usage pie chart. Any other value, negative
     * included, selects the weekly focus card.
     */
    public final int routeIndex;

    public ListContentDispatcher(java.util.List items, int changedFlags, int routeIndex) {
        this.routeIndex = routeIndex;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (routeIndex) {
            case 0:
                Composer c = (Composer) composer;
                ((Integer) i).intValue();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MainScreenKt.MainScreen(items, c, updateChangedFlags1);
                return Unit.INSTANCE;

            case 1:
                Composer chartComposer = (Composer) composer;
                ((Integer) i).intValue();
                // Despite its name, this holds the updated changed flags. For example,
                // changedFlags 2 becomes 3 before the update.
                int compositionLocalMap = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DailyStatsContentKt.AppUsagePieChart(items, chartComposer, compositionLocalMap);
                return Unit.INSTANCE;

            default:
                Composer c2 = (Composer) composer;
                ((Integer) i).intValue();
                // Also just the updated flags, not a key hash.
                int currentCompositeKeyHash = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FocusStatsScreenKt.WeeklyFocusDistributionCard(items, c2, currentCompositeKeyHash);
                return kotlin.Unit.INSTANCE;
        }

    }
}
