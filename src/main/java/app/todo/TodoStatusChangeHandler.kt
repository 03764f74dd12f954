package app.todo

import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import com.telnerix.call.ui.todo.TodoViewModel

// Every kind forwards the checkbox's new state of the task to the view model as a status.
class TodoStatusChangeHandler(val viewModel: TodoViewModel, val task: TodoTask, val kind: Int) : Function1<Boolean, Unit> {
    /**
     * Only the captured task's id and the new status are sent. The value of kind is never read.
     */
    override fun invoke(checked: Boolean) {
        viewModel.updateTaskStatus(task.id, if (checked) TaskStatus.COMPLETED else TaskStatus.NOT_STARTED)
    }
}
