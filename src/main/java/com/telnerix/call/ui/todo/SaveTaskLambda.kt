/*
 * Saves an edit draft through the view model's task dao, either overwriting the task with the
 * draft's id or appending a new task to its collection. Both paths first turn the draft's
 * date-times into epoch milliseconds in the device's default zone, and null stays null. With a
 * blank stored token the saved task is only selected in the view model; otherwise it is pushed
 * through BackgroundSyncCoroutine in the view model's network scope. Exceptions are logged and
 * copied into the UI state's error instead of being rethrown.
 */
package com.telnerix.call.ui.todo

import androidx.lifecycle.scopeNetLife
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import unnamed.BackgroundSyncCoroutine
import com.telnerix.call.utils.MMKVUtil
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.limit.ui2.AppLogger
import app.todo.TaskEditData

/**
 * 保存任务：有 taskId 时更新已有任务，否则在所属集合末尾新建任务。
 */
class SaveTaskLambda(
    private val draft: TaskEditData,
    private val viewModel: TodoViewModel
) {
    suspend operator fun invoke() {
        val dao = viewModel.taskDao
        try {
            val reminderEpochMillis = draft.reminderTime
                ?.atZone(ZoneId.systemDefault())
                ?.toInstant()
                ?.toEpochMilli()
            val dueEpochMillis = draft.dueDate?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
            val taskId = draft.id
            if (taskId != null) {
                // A draft whose id no longer matches a stored task is dropped silently, and no
                // error is set.
                val existing = dao.getTaskById(taskId) ?: return
                // Saving an edit always reopens the task: status goes back to NOT_STARTED and the
                // completion date is cleared, whatever they were before.
                val updated = existing.copy(
                    title = draft.title,
                    description = draft.description,
                    collectionId = draft.collectionId,
                    tags = draft.tags,
                    priority = draft.priority,
                    completeDate = null,
                    status = TaskStatus.NOT_STARTED,
                    reminderTime = reminderEpochMillis,
                    dueDate = dueEpochMillis,
                    repeatPattern = draft.repeatPattern,
                    updatedAt = System.currentTimeMillis(),
                    calendarEventId = draft.calendarEventId
                )
                dao.updateTask(updated)
                if (MMKVUtil.token.isBlank()) {
                    viewModel.selectTask(updated)
                } else {
                    viewModel.scopeNetLife { BackgroundSyncCoroutine().run { pushTodoTask(updated, viewModel) } }
                }
                return
            } else {
                // Only the first emission of the collection's task flow is read, as a one-time
                // snapshot used for ordering.
                val currentTasks = dao.getTasksByCollection(draft.collectionId).first()
                // Appends after the highest sort order, so orders 0, 1 and 4 give 5, and an empty
                // collection gives -1 + 1 = 0.
                val nextOrder = (currentTasks.maxOfOrNull { it.sortOrder } ?: -1) + 1
                dao.insertTask(
                    TodoTask(
                        title = draft.title,
                        description = draft.description,
                        collectionId = draft.collectionId,
                        tags = draft.tags,
                        priority = draft.priority,
                        reminderTime = reminderEpochMillis,
                        dueDate = dueEpochMillis,
                        repeatPattern = draft.repeatPattern,
                        sortOrder = nextOrder,
                        calendarEventId = draft.calendarEventId
                    )
                )
            }
            if (MMKVUtil.token.isBlank()) {
                // The new task is read back with getLastTask rather than taken from insertTask,
                // and nothing more happens if that returns null.
                val latestTask = dao.getLastTask() ?: return
                viewModel.selectTask(latestTask)
                return
            }
            val latestTask = dao.getLastTask() ?: return
            viewModel.scopeNetLife { BackgroundSyncCoroutine().run { pushTodoTask(latestTask, viewModel) } }
        } catch (e: Exception) {
            AppLogger.error("保存任务失败: ${e.message}")
            viewModel.mutableUiState.update { it.copy(error = "保存任务失败: ${e.message}") }
        }
    }
}
