/*
 * Renders the fixed row for the TOMORROW filter, selected only while the current filter is
 * TOMORROW. Clicking it runs a ChoiceAction wrapping onFilterSelected.
 */
package app.ui.collection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.setting.ChoiceAction
import com.telnerix.call.ui.todo.TodoViewModel

class TomorrowItemContent constructor(
    val currentFilter: TodoViewModel.TaskFilter,
    val onFilterSelected: (TodoViewModel.TaskFilter) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        // With isDimmed true, a long press never opens a menu, and the edit, delete and move
        // callbacks fall back to no-ops.
        CollectionItem(
            icon = "🌅",
            name = "明日",
            isSelected = currentFilter == TodoViewModel.TaskFilter.TOMORROW,
            onClick = ChoiceAction(onFilterSelected, 4) as () -> Unit,
            isDimmed = true
        )
    }
}
