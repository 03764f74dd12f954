/*
 * Acts as the suspend move callback for a drag-reorder lazy list whose first four rows are fixed
 * entries. It turns list positions into collectionList indices by subtracting four. It then moves
 * the item in the snapshot list for a live preview and reports both indices through onMove.
 */
package app.ui.collection

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telnerix.call.data.TodoCollection

import kotlinx.coroutines.CoroutineScope

class CollectionReorderLambda(
    private val collectionList: SnapshotStateList<TodoCollection>,
    private val onMove: (Int, Int) -> Unit
) : suspend (CoroutineScope, LazyListItemInfo, LazyListItemInfo) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, fromItemInfo: LazyListItemInfo, toItemInfo: LazyListItemInfo) {
        // A drag that starts or ends on rows 0–3 is ignored entirely.
        if (fromItemInfo.index < 4 || toItemInfo.index < 4) return // 排除前4个预设分类

        // Lazy index 5 moved to 7 becomes collection index 1 moved to 3.
        val fromIndex = fromItemInfo.index - 4
        val toIndex = toItemInfo.index - 4

        // Positions past the last collection fail this check, so nothing moves and onMove is not
        // called.
        if (fromIndex in collectionList.indices && toIndex in collectionList.indices) {
            // 更新本地列表顺序（实时预览）
            collectionList.add(toIndex, collectionList.removeAt(fromIndex))
            // 通知外部移动结果
            onMove(fromIndex, toIndex)
        }
    }
}
