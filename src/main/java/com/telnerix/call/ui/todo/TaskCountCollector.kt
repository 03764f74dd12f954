/*
 * Collects a triple of collections and two task lists and puts the collections, the filtered tasks
 * and a per-collection task count into the UI state.
 */
package com.telnerix.call.ui.todo

import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TaskCountCollector(
    private val viewModel: TodoViewModel
) : FlowCollector<Triple<List<TodoCollection>, List<TodoTask>, List<TodoTask>>> {
    override suspend fun emit(value: Triple<List<TodoCollection>, List<TodoTask>, List<TodoTask>>) {
        // Only the first two parts are used; the third list is ignored.
        val (collections, allTasks, _) = value
        // Each collection needs one DAO count call, so the number of calls grows with the number
        // of collections; when ids repeat, associate keeps the last count.
        val taskCountMap = collections.associate { collection ->
            val totalCount = viewModel.taskDao.getTotalTaskCountByCollection(collection.id)
            collection.id to totalCount
        }
        viewModel.mutableUiState.update { state ->
            state.copy(
                collections = collections,
                tasks = viewModel.filterTasks(allTasks, state.viewMode, state.selectedCollectionId),
                taskCountByCollection = taskCountMap
            )
        }
    }
}
