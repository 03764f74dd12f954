/*
 * Holds one snapshot of the to-do screen's state; by default it has no collections, tasks or
 * selection, and uses the TODAY filter.
 */
package com.telnerix.call.ui.todo

import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoTask

data class TodoUiState(
    val collections: List<TodoCollection> = emptyList(),
    val tasks: List<TodoTask> = emptyList(),
    val selectedCollectionId: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val viewMode: TodoViewModel.TaskFilter = TodoViewModel.TaskFilter.TODAY,
    val taskCountByCollection: Map<String, Int> = emptyMap()
)
