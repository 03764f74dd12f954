/*
 * Item content for a lazy list over pairs: each lazy index picks a pair, wraps the matching
 * nav-bar entry in a ReorderableItem, draws it through NavBarItemContent and adds a gap below. The
 * pair's id serves both as the reorder key and as the index into items, so every id must be a
 * valid items index.
 */
package app.ui.setting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.launch.ScaffoldExtConfig
import app.ui.compose.runComposable
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * One row of the nav-bar list. Mind the order: the first list becomes pairs and the second becomes items.
 */
class ListItemsContent(
    private val pairs: List<Pair<Int, Boolean>>,
    private val items: List<ScaffoldExtConfig>,
    private val selectedIndex: Int,
    private val itemProvider: ReorderableLazyListState,
    private val selectionHistory: SnapshotStateList<Pair<Int, Boolean>>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * index comes from the lazy list, which must hold no more rows than pairs has, or the lookup
     * throws.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.runComposable {
        // The lazy index picks the pair, and the pair's first value indexes items. Selection is
        // compared against the items index, not the row's position in the list.
        val (id, visible) = pairs[index]
        // Keying by id instead of position lets a dragged row keep its identity while its index
        // changes; isDragging is handed on to the entry's drawing.
        scope.ReorderableItem(itemProvider, id) { isDragging ->
            NavBarItemContent(id == selectedIndex, items[id], visible, id, selectionHistory)(this, isDragging)
        }
        // An 8 dp gap follows every row, including the last.
        Spacer(Modifier.height(8.dp))
    }
}
