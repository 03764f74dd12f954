package app.limit.ui

import com.telnerix.call.ui.todo.TodoViewModel

// Moved out of UsageMergeContinuation.kt: it waits for TodoViewModel.
fun mergeTodoState(
    limitGroups: List<Any?>,
    usageStats: List<Any?>,
    viewModel: TodoViewModel
): Triple<List<Any?>, List<Any?>, String?> {
    // The state is read once here; later changes are not reflected in the returned triple.
    val uiState = viewModel.mutableUiState.value
    return Triple(
        limitGroups,
        usageStats,
        uiState.selectedCollectionId
    )
}
