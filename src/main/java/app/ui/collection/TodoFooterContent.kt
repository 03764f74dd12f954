/*
 * Renders the fixed this-week filter entry inside a lazy list: it shows as selected when
 * currentFilter is THIS_WEEK, and a tap reaches onFilterSelected through ChoiceAction.
 */
package app.ui.collection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.setting.ChoiceAction
import com.telnerix.call.ui.todo.TodoViewModel

/**
 * Built-in "this week" entry; it is dimmed, so long press never opens a context menu.
 */
class TodoFooterContent constructor(
    val currentFilter: TodoViewModel.TaskFilter,
    val onFilterSelected: (TodoViewModel.TaskFilter) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        // ChoiceAction is rebuilt on each composition; the cast gives CollectionItem the
        // no-argument onClick it takes.
        CollectionItem(
            icon = "🗓️",
            name = "本周",
            isSelected = currentFilter == TodoViewModel.TaskFilter.THIS_WEEK,
            onClick = ChoiceAction(onFilterSelected, 5) as () -> Unit,
            isDimmed = true
        )
    }
}
