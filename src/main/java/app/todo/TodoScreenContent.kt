package app.todo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import com.telnerix.call.ui.todo.TodoScreenBody

/**
 * 待办页面内容：侧边抽屉包裹页面主体。
 */
class TodoScreenContent(
    private val drawerState: androidx.compose.material3.DrawerState,
    private val viewModel: com.telnerix.call.ui.todo.TodoViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val mainViewModel: com.telnerix.call.ui.MainViewModel,
    private val topBarState: androidx.compose.runtime.State<com.telnerix.call.ui.todo.TodoUiState>,
    private val selectedCollection: androidx.compose.runtime.State<com.telnerix.call.data.TodoTask?>,
    private val onClose: () -> Unit,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val items: java.util.ArrayList<com.telnerix.call.data.TodoTask>,
    private val reorderState: app.gesture.DragScrollController,
    private val hapticFeedback: com.telnerix.call.utils.reorder.ReorderHapticFeedback,
    private val dragItems: java.util.ArrayList<com.telnerix.call.data.TodoTask>,
    private val showAddDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val showEditDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val showDeleteDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val showSortDialog: androidx.compose.runtime.MutableState<Boolean>,
) {
    /**
     * Called with the padding from the enclosing layout, which is passed unchanged to the body.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The drawer and the body share one drawerState, so opening or closing from either side
        // keeps them in step. They also share the scope and topBarState. Every other field is
        // handed only to the body.
        ModalNavigationDrawer(
            drawerContent = { TodoDrawerContent(viewModel, scope, drawerState, mainViewModel, topBarState) },
            drawerState = drawerState
        ) {
            TodoScreenBody(paddingValues, selectedCollection, viewModel, scope, drawerState, onClose, listState, items, reorderState, hapticFeedback, dragItems, topBarState, showAddDialog, showEditDialog, showDeleteDialog, showSortDialog)()
        }
    }
}
