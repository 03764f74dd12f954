/*
 * Builds a lazy list of task filters and collections as a function that is applied to a
 * LazyListScope. It first emits four fixed entries, then one reorderable row for each active
 * collection, keyed by collection id. If any archived collections exist, it adds a header,
 * followed by their rows when showArchived is true. A row counts as selected when the query string
 * equals its collection id. Clicks, archiving and collection actions go back to the caller through
 * the lambdas passed in, and every collection row and edit action receives the shared expanded
 * state.
 */
package app.ui.collection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.gesture.DragScrollController
import sh.calvin.reorderable.ReorderableItem
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.todo.TodoViewModel

class TodoListContent(
    private val collections: SnapshotStateList<TodoCollection>,
    private val collectionList: ArrayList<TodoCollection>,
    private val viewModel: TodoViewModel.TaskFilter,
    private val query: String?,
    private val onItemClick: (TodoViewModel.TaskFilter) -> Unit,
    private val onQueryChange: (String?) -> Unit,
    private val callbacks: DragScrollController,
    private val onArchive: (Any?) -> Unit,
    private val onCollectionAction: (String, Boolean) -> Unit,
    private val iconMap: Map<String, Int>,
    private val expanded: MutableState<TodoCollection?>,
    private val showArchived: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * Each scope.item and scope.items call appends in order, so the four fixed entries always come
     * before the collections, and the collections always come before the archived section.
     */
    override fun invoke(scope: LazyListScope) {
        // 预设入口
        scope.item {
            AllItemContent(viewModel, query, onItemClick, onQueryChange)(this)
        }
        scope.item {
            TodayItemContent(viewModel, onItemClick)(this)
        }
        scope.item {
            TomorrowItemContent(viewModel, onItemClick)(this)
        }
        scope.item {
            TodoFooterContent(viewModel, onItemClick)(this)
        }
        // 分类列表
        scope.items(
            count = collections.size,
            key = { index -> collections[index].id }
        ) { index ->
            val collection = collections[index]
            // The collection id is the drag key; the row's handle drags it, a long press opens its menu.
            ReorderableItem(callbacks, collection.id) {
                // Archiving from an active row sends Pair(id, false) to onArchive. The action
                // lambda forwards the collection id together with whatever archived flag the row
                // supplies.
                ReorderableCollectionItem(collection, query ?: "", { (CollectionIdSelectAction(onQueryChange, collection) as () -> Unit)() }, { onArchive(Pair(it.id, false)) }, { c, archived -> onCollectionAction(c.id, archived) }, iconMap, expanded)
            }
        }
        // 已归档分组
        if (collectionList.isNotEmpty()) {
            // The header is emitted whenever archived collections exist, even while they are
            // collapsed. It receives showArchived, the same flag that decides whether the rows
            // below it are emitted.
            scope.item {
                ArchivedSectionHeader(collectionList, showArchived)
            }
            // 显示归档项
            if (showArchived.value) {
                // These keys reuse collection ids. Keys in a lazy list must be unique across the
                // whole list, so an id must not appear in both collections and collectionList.
                scope.items(
                    count = collectionList.size,
                    key = { index -> collectionList[index].id }
                ) { index ->
                    val collection = collectionList[index]
                    // Archived rows are plain CollectionItem rows without ReorderableItem, so they
                    // cannot be dragged. isSelected is true only when query equals this row's id:
                    // for example, query "a1" selects only the row whose id is "a1".
                    CollectionItem(
                        icon = collection.icon,
                        name = collection.name,
                        isSelected = query == collection.id,
                        onClick = CollectionIdSelectAction(onQueryChange, collection) as () -> Unit,
                        onEdit = SelectCollectionAction(collection, expanded) as () -> Unit,
                        onDelete = CollectionSelectAction(onArchive, collection) as () -> Unit,
                        onMove = ArchiveToggleAction(onCollectionAction, collection) as () -> Unit,
                        // CollectionItem hands this on as the card's isDimmed: a faded row whose menu offers 取消归档.
                        isHandleHidden = collection.isArchived,
                    )
                }
            }
        }
    }
}
