package com.telnerix.call.ui.todo

import app.ui.setting.confirmDeleteCollection
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.ui.collection.CollectionManagementScreen
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ext.launchAsFn
import kotlinx.coroutines.CoroutineScope
import app.todo.DrawerToggleAction
import app.todo.TodoCollectionAction
import app.todo.TodoModeHandler
import app.todo.TodoViewModelActions

class TodoDrawerSheetContent(
    private val viewModel: TodoViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val mainViewModel: MainViewModel,
    private val uiState: State<TodoUiState>
) {

    @Composable
    fun ColumnScope.Content() {
        // The same handler class is created twice, with 0 here and 1 further down, and each
        // instance is passed to a different parameter.
        val modeHandler = remember(viewModel, scope, drawerState) { TodoModeHandler(viewModel, scope, drawerState, 0) }
        val drawerToggle = remember(scope, drawerState) { DrawerToggleAction(2, drawerState, scope) }
        // This passes a reference to createCollection that is bound to the current view model.
        val contentLambda = remember(viewModel) { viewModel::createCollection }
        val viewModelActions = remember(viewModel) { TodoViewModelActions(viewModel, 0) }
        // No remember is used here, so a new function is made on each recomposition; the argument
        // is cast to Pair<String, Boolean> without a check of its type arguments.
        val launchAction = mainViewModel.viewModelScope.launchAsFn(
            block = { pair: Any? -> confirmDeleteCollection(viewModel, mainViewModel, pair as Pair<String, Boolean>) }
        )
        // These two instances differ only in their integer argument and are cast to different
        // function types below; a cast fails at run time if the object does not implement that
        // function arity.
        val collectionAction0 = remember(viewModel) { TodoCollectionAction(viewModel, 0) }
        val collectionAction1 = remember(viewModel) { TodoCollectionAction(viewModel, 1) }
        val modeHandler1 = remember(viewModel, scope, drawerState) { TodoModeHandler(viewModel, scope, drawerState, 1) }
        CollectionManagementScreen(
            uiState.value.collections,
            uiState.value.selectedCollectionId,
            uiState.value.taskCountByCollection,
            modeHandler,
            drawerToggle as () -> Unit,
            contentLambda,
            viewModelActions,
            launchAction,
            collectionAction0 as (String, Boolean) -> Unit,
            collectionAction1 as (Int, Int) -> Unit,
            uiState.value.viewMode,
            modeHandler1
        )
    }
}
