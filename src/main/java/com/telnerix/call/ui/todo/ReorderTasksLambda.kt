/*
 * Moves one task within the non-completed part of the UI task list and publishes the new order at
 * once. It then saves each task's list position as its sort order, with any failure logged and put
 * into the UI error field.
 */
package com.telnerix.call.ui.todo

import com.telnerix.call.data.TaskStatus
import kotlinx.coroutines.flow.update
import app.limit.ui2.AppLogger

suspend fun ReorderTasksLambda(app: TodoViewModel, fromIndex: Int, toIndex: Int) {
    try {
        // Indices refer to this filtered list, and because the state is overwritten with the
        // reordered copy, completed tasks are no longer in the shown list afterwards.
        val currentTasks = app.mutableUiState.value.tasks.filter { it.status != TaskStatus.COMPLETED }
        // Equal indices, or one at or past the list size, make the call do nothing.
        if (fromIndex < currentTasks.size && toIndex < currentTasks.size && fromIndex != toIndex) {
            val reordered = currentTasks.toMutableList()
            val item = reordered.removeAt(fromIndex)
            reordered.add(toIndex, item)
            app.mutableUiState.update { it.copy(tasks = reordered) }
            // Only rows whose stored order differs from their new index are written. For example,
            // moving 0 to 2 in [A, B, C] with orders 0, 1, 2 gives [B, C, A], and all three rows
            // are updated.
            reordered.forEachIndexed { index, task ->
                if (task.sortOrder != index) {
                    app.taskDao.updateTaskSortOrder(task.id, index)
                }
            }
        }
    } catch (e: Exception) {
        AppLogger.error("重新排序任务失败: ${e.message}")
        app.mutableUiState.update { it.copy(error = "重新排序任务失败: ${e.message}") }
    }
}
