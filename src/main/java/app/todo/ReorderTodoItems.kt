/*
 * Moves a task in a snapshot list when a dragged row passes another and plays a move haptic. It
 * then hands the same indices to a reorder routine on an IO coroutine in the view model's scope.
 */
package app.todo

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.telnerix.call.data.TodoTask
import com.telnerix.call.ui.todo.ReorderTasksLambda
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.utils.reorder.ReorderHapticFeedback
import com.telnerix.call.utils.reorder.ReorderHapticFeedbackType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ReorderTodoItems(
    private val tasks: SnapshotStateList<TodoTask>,
    private val hapticFeedback: ReorderHapticFeedback,
    private val todoViewModel: TodoViewModel,
) {
    operator fun invoke(from: LazyListItemInfo, to: LazyListItemInfo) {
        // Indices at or past the list end make the call do nothing. Negative indices are not
        // checked.
        if (from.index >= tasks.size || to.index >= tasks.size) return
        // The item is removed first and then inserted at to.index. For example, moving 0 to 2 in
        // [A,B,C] gives [B,C,A].
        tasks.add(to.index, tasks.removeAt(from.index))
        hapticFeedback.performHapticFeedback(ReorderHapticFeedbackType.MOVE)
        // The indices are captured as plain ints before launching, so the coroutine does not hold
        // the item info objects.
        val fromIndex = from.index
        val toIndex = to.index
        todoViewModel.viewModelScope.launch(Dispatchers.IO) {
            ReorderTasksLambda(todoViewModel, fromIndex, toIndex)
        }
    }
}
