/*
 * Shows one task row that can be dragged after a long press, with haptic feedback when the drag
 * starts and stops. Clicks and checkbox changes are forwarded to the view model.
 */
package app.todo

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telnerix.call.data.TodoTask
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.utils.reorder.ReorderHapticFeedback
import app.gesture.ModifierFactory

@Composable
fun ModifierFactory.ReorderableTodoItem(
    task: TodoTask,
    isDragging: Boolean,
    dragState: MutableState<Boolean>,
    haptics: ReorderHapticFeedback,
    viewModel: TodoViewModel
) {
    // Remembered so the drag handle keeps the same interaction source across recompositions of
    // this row.
    val interactionSource = remember { MutableInteractionSource() }

    // isDragging shows the row as selected while it is being dragged. Both callbacks are
    // remembered with viewModel and task as keys, so they are rebuilt only when either of these
    // changes.
    TaskItem(
        task = task,
        modifier = Modifier
            .fillMaxWidth()
            .longPressDraggableHandle(
                interactionSource = interactionSource,
                onDragStarted = { haptics.performDragStartFeedback() },
                onDragStopped = { haptics.performDragEndFeedback() }
            ),
        selected = isDragging,
        onClick = remember(viewModel, task) { TaskActionCallback(viewModel, task, dragState, 0) as () -> Unit },
        onStatusChange = remember(viewModel, task) { TodoStatusChangeHandler(viewModel, task, 0) }
    )
}
