package ui.todo.search

import app.todo.TodoViewModelActions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.limit.ui2.AppScreens
import app.ui.compose.ScreenContentLambda
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoTask
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.ui.todo.search.TodoSearchViewModel

/**
 * 搜索结果列表；点一条待办打开它的编辑表单
 */
@Composable
fun SearchScreenContent(
    searchResults: State<List<TodoTask>>,
    todoViewModel: TodoViewModel,
    selectedTask: State<TodoTask?>,
    searchQuery: MutableState<String>,
    isExpanded: MutableState<Boolean>,
    searchViewModel: TodoSearchViewModel,
    collections: State<List<TodoCollection>>,
    paddingValues: PaddingValues
) {
    // The state is read during composition, so the list recomposes whenever the results change.
    val results = searchResults.value
    // The item count comes from results.size, and the row lambda gets the same list to index into.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // One task row per result (ScreenContentLambda's search row): a tap selects the task and
        // sets isExpanded.
        items(results.size, itemContent = ScreenContentLambda(7, results, todoViewModel, isExpanded) as @Composable LazyItemScope.(Int) -> Unit)
    }

    // Read during composition, so flipping isExpanded shows or removes the sheet.
    if (isExpanded.value) {
        AppScreens.showTaskEditBottomSheet(
            task = selectedTask.value,
            collections = collections.value,
            defaultCollectionId = null,
            onDismiss = {
                isExpanded.value = false
                todoViewModel.clearSelectedTask()
            },
            // The results are searched again for the same words once the task is saved.
            onTaskSaved = {
                TodoViewModelActions(todoViewModel, 1)(it)
                searchViewModel.search(searchQuery.value)
            },
            onTaskDeleted = TodoViewModelActions(todoViewModel, 2),
        )
    }
}
