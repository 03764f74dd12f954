/*
 * Reads one snapshot of the active tasks and writes them into the view model's UI state, narrowed
 * by the given filter and the selected collection.
 */
package com.telnerix.call.ui.todo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LoadActiveTasksLambda(
    private val viewModel: TodoViewModel,
    private val state: TodoViewModel.TaskFilter
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // first() takes only the current emission, so later task changes are not followed.
        val allTasks = viewModel.taskDao.getAllActiveTasks().first()
        viewModel.mutableUiState.update { s ->
            s.copy(
                tasks = viewModel.filterTasks(allTasks, state, s.selectedCollectionId)
            )
        }
    }
}
