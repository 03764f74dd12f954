/*
 * Takes one snapshot of tasks, either from the given collection or from all active tasks when the
 * id is null. It then stores that snapshot filtered by the current view mode.
 */
package com.telnerix.call.ui.todo

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun LoadTasksLambda(collectionId: String?, app: TodoViewModel) {
    val source = if (collectionId != null) {
        app.taskDao.getTasksByCollectionId(collectionId).first()
    } else {
        app.taskDao.getAllActiveTasks().first()
    }
    app.mutableUiState.update { it.copy(tasks = app.filterTasks(source, it.viewMode, collectionId)) }
}
