package ui.todo.search

import com.telnerix.call.data.TodoTask

/**
 * 搜索页状态：搜索词、结果、是否在搜、错误。
 */
data class SearchUiState(
    val query: String,
    val results: List<TodoTask>,
    val isLoading: Boolean,
    val error: String?
)
