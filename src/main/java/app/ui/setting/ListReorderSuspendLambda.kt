/*
 * Reorders a state-backed list when a lazy-list item is dragged onto another position, refusing
 * any move that involves the sticky key. Each call builds a fresh instance, sets its dragged and
 * target items, then performs the move synchronously.
 */
package app.ui.setting

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

class ListReorderSuspendLambda<T : Pair<*, *>>(
    private val items: SnapshotStateList<T>,
    private val stickyKey: Int
) : suspend (CoroutineScope, LazyListItemInfo, LazyListItemInfo) -> Unit {
    lateinit var targetItem: LazyListItemInfo
    lateinit var draggedItem: LazyListItemInfo

    override suspend fun invoke(scope: CoroutineScope, from: LazyListItemInfo, to: LazyListItemInfo) {
        val step = ListReorderSuspendLambda(items, stickyKey)
        step.draggedItem = from
        step.targetItem = to
        step.invokeSuspend()
    }

    // Items whose key equals stickyKey are neither moved nor displaced.
    private fun invokeSuspend() {
        val from = draggedItem.index
        val to = targetItem.index
        // The first element of each pair must be a Number, otherwise this cast throws
        // ClassCastException.
        val draggedKey = (items[from].first as Number).toInt()
        val targetKey = (items[to].first as Number).toInt()
        if (draggedKey != stickyKey && targetKey != stickyKey) {
            // Removing and then inserting at to leaves the item at index to in either direction:
            // [A,B,C,D] moved from 0 to 2 becomes [B,C,A,D].
            items.add(to, items.removeAt(from))
        }
    }
}
