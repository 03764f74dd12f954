package app.ui.collection;

import androidx.compose.ui.Modifier;
import sh.calvin.reorderable.ReorderableLazyCollectionKt;
import sh.calvin.reorderable.ReorderableLazyListState;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnerix.call.data.TodoCollection;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CollectionListItems implements Function4 {
    public final List collections;
    public final String selectedId;
    public final ReorderableLazyListState listState;
    public final Map collectionStates;
    public final Function1 onItemLongClick;
    public final Function2 onToggleArchive;
    public final MutableState expandedState;
    public final Function1 onItemClick;

    public CollectionListItems(List collections, ReorderableLazyListState listState, String selectedId, Function1 onItemClick, Function1 onItemLongClick, Function2 onToggleArchive,
            Map collectionStates, MutableState expandedState) {
        this.collections = collections;
        this.listState = listState;
        this.selectedId = selectedId;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onToggleArchive = onToggleArchive;
        this.collectionStates = collectionStates;
        this.expandedState = expandedState;
    }

    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope scope = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        int dirty = changed;
        // Fills in change bits the caller left unset: 4 or 2 for the scope, 32 or 16 for the
        // index. For example, changed = 128 with neither value changed gives dirty = 128 | 2 | 16
        // = 146.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // With dirty = 146, (146 & 147) equals 146, so false is passed and the composer may skip
        // this row. Any changed bit makes the first argument true.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The row depends on its index, so a list that shrinks after the index is issued makes
            // get throw.
            TodoCollection collection = (TodoCollection) collections.get(index);
            composer.startReplaceGroup(-517644933);
            // The collection id is the reorder key, so ids must be unique in the list. Only the
            // scope bits (dirty & 14) are forwarded, combined with a fixed constant, and the row
            // content is a remembered composable lambda holding this row's collection and the
            // shared callbacks.
            ReorderableLazyCollectionKt.ReorderableItem(scope, listState, collection.getId(), Modifier.Companion, true, Modifier.Companion, ComposableLambdaKt.rememberComposableLambda(-1168812805, true, new ReorderableCollectionItem(collection, selectedId, onItemClick, onItemLongClick, onToggleArchive, collectionStates, expandedState), composer, 54), composer, dirty & 14 | 1572864, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
