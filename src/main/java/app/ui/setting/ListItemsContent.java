package app.ui.setting;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import sh.calvin.reorderable.ReorderableLazyCollectionKt;
import sh.calvin.reorderable.ReorderableLazyListState;
import app.launch.ScaffoldExtConfig;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListItemsContent implements Function4 {
    public final List items;
    public final List pairs;
    public final ReorderableLazyListState itemProvider;
    public final int selectedIndex;
    public final SnapshotStateList selectionHistory;

    /**
     * Mind the order: the first list becomes pairs and the second becomes items.
     */
    public ListItemsContent(List list, List list2, int i, ReorderableLazyListState dragScrollController, SnapshotStateList snapshotStateList) {
        this.pairs = list;
        this.items = list2;
        this.selectedIndex = i;
        this.itemProvider = dragScrollController;
        this.selectionHistory = snapshotStateList;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Zero in a parameter's bits means unknown, so the composer is asked. 4 marks changed and
        // 2 marks same.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(lazyItemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // The row may skip only when every slot reports same and the force bit is clear. For
        // example, 2 | 16 | 128 = 146 and 146 & 147 == 146.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The lazy index picks the pair, and the pair's first value indexes items. Both must
            // be in range or get throws.
            Pair pair = (Pair) this.pairs.get(intValue);
            composer.startReplaceGroup(-709317279);
            int intValue3 = ((Number) pair.component1()).intValue();
            boolean booleanValue = ((Boolean) pair.component2()).booleanValue();
            ScaffoldExtConfig scaffoldExtConfig = (ScaffoldExtConfig) this.items.get(intValue3);
            // Selection is compared against the items index, not the row's position in the list.
            boolean z = intValue3 == this.selectedIndex;
            ReorderableLazyCollectionKt.ReorderableItem(lazyItemScope, this.itemProvider, Integer.valueOf(intValue3), Modifier.Companion, true, Modifier.Companion, ComposableLambdaKt.rememberComposableLambda(522279673, true, new NavBarItemContent(z, scaffoldExtConfig, booleanValue, intValue3, this.selectionHistory), composer, 54), composer, (i & 14) | 1572864, 0);
            // An 8 dp gap follows every row, including the last.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8)), composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
