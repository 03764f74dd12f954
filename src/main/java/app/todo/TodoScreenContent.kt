package app.todo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.telnerix.call.ui.todo.TodoScreenBody

/**
 * 待办页面内容：侧边抽屉包裹页面主体。
 */
class TodoScreenContent(
    private val drawerState: androidx.compose.material3.DrawerState,
    private val todoViewModel: com.telnerix.call.ui.todo.TodoViewModel,
    private val appScope: kotlinx.coroutines.CoroutineScope,
    private val mainViewModel: com.telnerix.call.ui.MainViewModel,
    private val uiState: com.telnerix.call.ui.todo.TodoUiState,
    private val selectedTask: com.telnerix.call.data.TodoTask?,
    private val navCallback: () -> Unit,
    private val pagerState: androidx.compose.foundation.lazy.LazyListState,
    private val activeTasks: List<com.telnerix.call.data.TodoTask>,
    private val dragController: app.gesture.DragScrollController,
    private val reorderHapticFeedback: com.telnerix.call.utils.reorder.ReorderHapticFeedback,
    private val completedTasks: List<com.telnerix.call.data.TodoTask>,
    private val showCompletedSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val showAddDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val showFilterMenu: androidx.compose.runtime.MutableState<Boolean>,
    private val showAddSheet: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The drawer and the body share one drawerState, so opening or closing from either side
        // keeps them in step. They also share the scope and uiState. Every other field is
        // handed only to the body.
        val uiStateHolder = rememberUpdatedState(uiState)
        // rememberUpdatedState keeps one holder across recompositions and updates its value, so
        // code reading either holder sees the latest uiState or selectedTask rather than the value
        // captured when it was created.
        val selectedTaskHolder = rememberUpdatedState(selectedTask)
        ModalNavigationDrawer(
            drawerContent = { TodoDrawerContent(todoViewModel, appScope, drawerState, mainViewModel, uiStateHolder)() },
            drawerState = drawerState
        ) {
            // Both task lists are copied into new ArrayLists on every composition, so the body
            // receives its own mutable lists rather than the caller's.
            TodoScreenBody(paddingValues, selectedTaskHolder, todoViewModel, appScope, drawerState, navCallback, pagerState, ArrayList(activeTasks), dragController, reorderHapticFeedback, ArrayList(completedTasks), uiStateHolder, showCompletedSheet, showAddDialog, showFilterMenu, showAddSheet)()
        }
    }
}
