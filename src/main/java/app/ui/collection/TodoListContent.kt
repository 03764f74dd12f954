package app.ui.collection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.gesture.DragScrollController
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.todo.TodoViewModel

/**
 * Implements the LazyListScope content lambda itself, so an instance can be passed straight to a
 * lazy list as its content. All inputs are captured at construction and read on each invocation.
 */
class TodoListContent(
    private val collections: SnapshotStateList<TodoCollection>,
    private val collectionList: ArrayList<TodoCollection>,
    private val viewModel: TodoViewModel.TaskFilter,
    private val query: String,
    private val onItemClick: (String) -> Any,
    private val onQueryChange: (String) -> Any,
    private val callbacks: DragScrollController?,
    private val onArchive: (String) -> Any,
    private val onCollectionAction: (String, String) -> Any,
    private val iconMap: Map<String, String>,
    private val expanded: MutableState<Boolean>,
    private val showArchived: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * Item order is fixed: four preset entries, then the live collections, then the archived
     * group. The preset entries have no key, so they are tracked by position.
     */
    override fun invoke(scope: LazyListScope) {
        // 预设入口
        scope.item {
            AllItemContent(
                viewModel = viewModel,
                query = query,
                onItemClick = onItemClick,
                onQueryChange = onQueryChange
            )
        }
        scope.item {
            TodayItemContent(
                viewModel = viewModel,
                onItemClick = onItemClick
            )
        }
        scope.item {
            TomorrowItemContent(
                viewModel = viewModel,
                onItemClick = onItemClick
            )
        }
        scope.item {
            TodoFooterContent(
                viewModel = viewModel,
                onItemClick = onItemClick
            )
        }
        // 分类列表
        scope.items(
            count = collections.size,
            key = { index -> collections[index].id }
        ) { index ->
            CollectionListItems(
                index = index,
                collections = collections,
                callbacks = callbacks,
                query = query,
                onQueryChange = onQueryChange,
                onArchive = onArchive,
                onCollectionAction = onCollectionAction,
                iconMap = iconMap,
                expanded = expanded,
            )
        }
        // 已归档分组
        if (collectionList.isNotEmpty()) {
            // The archived header and its rows are emitted only when the archived list is
            // non-empty. The rows also need showArchived to be true, so toggling it adds or
            // removes them.
            scope.item {
                ArchivedSectionHeader(
                    archivedCount = collectionList,
                    showArchived = showArchived
                )
            }
            // 显示归档项
            if (showArchived.value) {
                // These keys share one key space with the active collections above. The same id in
                // both lists, or twice in one list, is a duplicate key and the lazy list throws.
                scope.items(
                    count = collectionList.size,
                    key = { index -> collectionList[index].id }
                ) { index ->
                    val collection = collectionList[index]
                    // A row counts as selected when the query string equals the collection id.
                    CollectionItem(
                        icon = collection.icon,
                        name = collection.name,
                        isSelected = query == collection.id,
                        onClick = { onQueryChange.collectionIdSelectAction(collection) },
                        onEdit = { expanded.selectCollectionAction(collection) },
                        onDelete = { onArchive.collectionSelectAction(collection) },
                        onArchive = {
                            onCollectionAction.archiveToggleAction(collection)
                        },
                        isArchived = collection.isArchived,
                    )
                }
            }
        }
    }
}
