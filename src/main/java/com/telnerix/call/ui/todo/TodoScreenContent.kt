package com.telnerix.call.ui.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.collection.CollectionHeaderSelector
import com.telnerix.call.data.TodoTask
import com.telnerix.call.utils.reorder.ReorderHapticFeedback
import app.limit.ui2.AppLogger
import app.limit.ui2.AppScreens
import app.usage.ui.showCollectionDialog
import app.gesture.DragScrollController
import app.todo.ReorderableTodoItem
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import sh.calvin.reorderable.ReorderableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.todo.DefaultTodoCollection
import app.todo.TodoViewModelActions
import app.todo.CompletedCountItem
import app.ui.compose.ScreenContentLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.mutableStateOf

/**
 * The caller owns every MutableState passed in; this class writes to them to open and close sheets
 * and dialogs. tasks are the active rows; completedTasks are drawn under 已完成 (n) after them.
 */
class TodoScreenBody(
    private val contentPadding: PaddingValues,
    private val selectedTask: State<TodoTask?>,
    private val viewModel: TodoViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: androidx.compose.material3.DrawerState,
    private val onFabClick: () -> Unit,
    private val listState : LazyListState ,
    private val tasks : ArrayList<TodoTask>,
    private val reorderState : DragScrollController,
    private val hapticFeedback : ReorderHapticFeedback,
    private val completedTasks : ArrayList<TodoTask> ,
    private val uiState: State<TodoUiState>,
    private val showAddDialog : MutableState<Boolean> ,
    private val showEditSheet : MutableState<Boolean> ,
    private val onReorderDone : MutableState<Boolean>,
    private val showDeleteDialog : MutableState<Boolean>
) {
    /**
     * Must run inside composition; reading the State values here subscribes this call to them, so
     * any flag or uiState change redraws the screen.
     */
    @Composable
    operator fun invoke() {
        // Local to this call's composition and starts collapsed, so it returns to false if invoke
        // leaves composition and comes back.
        val completedExpanded = remember { mutableStateOf(false) }
        // 主内容区域
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 列表标题
            val defaultCollection = DefaultTodoCollection.DEFAULT_COLLECTION
            // onOpenMenu launches in scope because drawer open and close suspend, and its remember
            // keys rebuild the lambda only when scope or drawerState change; onSort only raises
            // showAddDialog.
            CollectionHeaderSelector(
                collections = uiState.value.collections,
                selectedCollectionId = uiState.value.selectedCollectionId,
                onOpenMenu = remember(scope, drawerState) {
                    { scope.launch { if (drawerState.isClosed) drawerState.open() else drawerState.close() } }
                },
                onSearch = onFabClick ,
                onSort = remember { { showAddDialog.value = true } },
                Modifier,
                filter = uiState.value.viewMode
            )
            
            // 任务列表
            LazyColumn(
                state = listState ,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Active rows are keyed by task id and the completed rows below use ids too, so an
                // id must not appear in both lists or the LazyColumn rejects the duplicate key.
                itemsIndexed(tasks
                    , key = { _, task -> task.id }) { index, task ->
                    // Long press starts a drag (the library moves the rows through the state's onMove);
                    // a swipe to the left deletes, a swipe to the right completes.
                    ReorderableItem(reorderState, key = task.id) { isDragging ->
                        val swipeState = rememberSwipeToDismissBoxState()
                        // Each row keeps its own swipe state, and after acting on a swipe it is
                        // reset in scope, because reset suspends, so the row slides back instead
                        // of staying dismissed.
                        SwipeToDismissBox(swipeState, backgroundContent = {}, onDismiss = { value ->
                            if (value == SwipeToDismissBoxValue.EndToStart) {
                                // EndToStart is a swipe from the end edge toward the start, which
                                // is leftward in a left-to-right layout.
                                viewModel.deleteTask(task.id)
                                AppLogger.d("左滑删除任务: ${task.title}")
                            } else {
                                // Any dismiss value other than EndToStart lands here and goes to
                                // toggleTaskCompletion.
                                viewModel.toggleTaskCompletion(task)
                                AppLogger.d("右滑完成任务: ${task.title}")
                            }
                            scope.launch { swipeState.reset() }
                        }) {
                            // The row receives the drag flag from ReorderableItem and the shared
                            // showEditSheet state along with the view model.
                            ReorderableTodoItem(task, isDragging, showEditSheet, hapticFeedback, viewModel)
                        }
                    }
                }
                // 已完成 (n) after the active rows; its toggle shows the completed rows, and
                // unticking one reopens it.
                if (completedTasks.isNotEmpty()) {
                    // Shown whenever completed tasks exist, even while the section is collapsed,
                    // and it is given completedExpanded to drive the toggle.
                    item { CompletedCountItem(completedTasks, completedExpanded) }
                    if (completedExpanded.value) {
                        // The content lambda is cast to the LazyItemScope item type that items
                        // expects, and each index it gets is a position in completedTasks.
                        items(completedTasks.size, key = { completedTasks[it].id }, itemContent = ScreenContentLambda(6, completedTasks, viewModel, showEditSheet) as @Composable LazyItemScope.(Int) -> Unit)
                    }
                }
            }
        }
        
        // 编辑任务底部表单
        if (showEditSheet.value) {
            // selectedTask.value may be null, and the sheet receives it as is, with the currently
            // selected collection as the default.
            AppScreens.showTaskEditBottomSheet(
                task = selectedTask.value,
                collections = uiState.value.collections,
                defaultCollectionId = uiState.value.selectedCollectionId,
                onDismiss = remember(viewModel) { {
                    // Dismissing both hides the sheet and clears the selected task in the view
                    // model.
                    showEditSheet.value = false
                    viewModel.clearSelectedTask()
                } },
                onTaskSaved = remember(viewModel) { TodoViewModelActions(viewModel, 1) },
                onTaskDeleted = remember(viewModel) { TodoViewModelActions(viewModel, 2) },
            )
        }
        
        // 清单对话框
        if (showDeleteDialog.value) {
            // Opened by showDeleteDialog with no collection passed in, and its callbacks are
            // remembered so they stay stable across recompositions.
            showCollectionDialog(
                collection = null,
                onDismiss = remember { { showDeleteDialog.value = false } },
                itemContent = remember(viewModel) { { name, color, icon, description ->
                    viewModel.createCollection(name, color, icon, description)
                    // The dialog closes only after createCollection has been called, while a plain
                    // dismiss closes it without creating anything.
                    showDeleteDialog.value = false
                } }
            )
        }
        

        
        if (showAddDialog.value) {

            showAddDialog.value = false
        }
    }
}
