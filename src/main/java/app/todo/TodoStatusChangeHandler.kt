package app.todo

import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import com.telnerix.call.ui.todo.TodoViewModel

// Every kind forwards the new status of the task to the view model.
class TodoStatusChangeHandler(val viewModel: TodoViewModel, val task: TodoTask, val kind: Int) : Function1<TaskStatus, Unit> {
    /**
     * Only the captured task's id and the new status are sent. The value of kind is never read.
     */
    override fun invoke(status: TaskStatus) {
        viewModel.updateTaskStatus(task.id, status)
    }
}
