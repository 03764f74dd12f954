/*
 * Renders the fixed lazy-list row for viewing all collections. It is highlighted only when the
 * filter is COLLECTION and no collection id is set. Its click is an ActionLambda built from both
 * selection callbacks.
 */
package app.ui.collection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.setting.ActionLambda
import com.telnerix.call.ui.todo.TodoViewModel

class AllItemContent constructor(
    val currentFilter: TodoViewModel.TaskFilter,
    val currentCollectionId: String?,
    val onFilterSelected: (TodoViewModel.TaskFilter) -> Unit,
    val onCollectionSelected: (String?) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        // Because isDimmed is true, a long press never opens the context menu, so this row can
        // only be tapped.
        CollectionItem(
            icon = "📋",
            name = "全部",
            isSelected = currentFilter == TodoViewModel.TaskFilter.COLLECTION && currentCollectionId == null,
            onClick = ActionLambda(5, onFilterSelected, onCollectionSelected),
            isDimmed = true
        )
    }
}
