/*
 * Writes one task's status through the view model's taskDao; on any Exception it logs the message
 * and copies it into the UI state's error field instead of rethrowing.
 */
package com.telnerix.call.ui.todo

import com.telnerix.call.data.TaskStatus
import app.limit.ui2.AppLogger
import kotlinx.coroutines.flow.update

class UpdateTaskStatusCoroutine(private val viewModel: TodoViewModel, private val taskId: String, private val status: TaskStatus) {

    suspend fun execute() {
        try {
            viewModel.taskDao.updateTaskStatus(taskId, status)
        } catch (e: Exception) {
            AppLogger.logError("更新任务状态失败: ${e.message}")
            viewModel.mutableUiState.update { it.copy(error = "更新任务状态失败: ${e.message}") }
        }
    }
}
