/*
 * Dispatches a one-argument callback to a view-model action chosen by kind. The action pushes a
 * collection through background sync, saves edited task data on an IO coroutine, or deletes a task
 * by id. Kinds 1 and 3 run the same save; kind 2 and any other kind run the same delete.
 */
package app.todo

import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.todo.SaveTaskLambda
import com.telnerix.call.ui.todo.TodoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackgroundSyncCoroutine

internal class TodoViewModelActions(
    private val model: TodoViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val collection = p1 as TodoCollection
                // The push runs in the view model's network-lifecycle scope. The empty catch block
                // takes no action on failure.
                model.scopeNetLife {
                    BackgroundSyncCoroutine().run { pushTodoCollection(model, collection) }
                }.catch { }
            }
            1 -> {
                val taskData = p1 as TaskEditData
                // The save runs on Dispatchers.IO so it stays off the main thread. The launched
                // job is not kept.
                model.viewModelScope.launch(Dispatchers.IO) { SaveTaskLambda(taskData, model)() }
            }
            2 -> model.deleteTask((p1 as String))
            3 -> {
                val taskData = p1 as TaskEditData
                model.viewModelScope.launch(Dispatchers.IO) { SaveTaskLambda(taskData, model)() }
            }
            else -> model.deleteTask((p1 as String))
        }
    }
}
