/*
 * Shows the focus categories held in categoriesState and opens an edit dialog for one of them. An
 * empty list gets a centered two-line hint. Otherwise a LazyColumn keyed by category id wraps each
 * row in ReorderableItem with dragController. The row callbacks write the caller-owned
 * selectedCategory and showDialog states. Because invoke reads showDialog.value, setting it to
 * true recomposes and draws EmailInputDialog below the list. Saving and dismissing both clear
 * showDialog, and selectedCategory keeps its last value.
 */
package app.focus2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.EmailInputDialog
import app.gesture.DragScrollController
import com.telnerix.call.data.FocusCategory
import sh.calvin.reorderable.ReorderableItem
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel

/**
 * 专注分类列表组件。
 *
 * @param listState 列表状态
 * @param categoriesState 分类数据状态
 * @param dragController 拖动滚动控制器
 * @param viewModel 专注分类 ViewModel
 * @param selectedCategory 当前选中的分类（可变状态）
 * @param showDialog 是否显示编辑对话框
 */
class FocusCategoryListContent(
    private val listState: LazyListState,
    private val categoriesState: State<List<FocusCategory>>,
    private val dragController: DragScrollController,
    private val viewModel: FocusCategoryViewModel,
    private val selectedCategory: MutableState<FocusCategory?>,
    private val showDialog: MutableState<Boolean>
) {
    /**
     * Deleting a row calls deleteCategory once its confirmation is accepted. Editing stores the row
     * in selectedCategory and then sets showDialog.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading categoriesState.value here makes the content recompose whenever the list
        // changes, switching between the hint and the list.
        if (categoriesState.value.isEmpty()) {
            // The hint uses a fixed 16.dp inset rather than the padding argument.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "还没有任何专注事项",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "点击右下角的加号按钮添加新事项",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            // Only this branch applies the caller's padding, and listState keeps the scroll
            // position with the caller across recompositions.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                state = listState,
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each id serves as both the LazyColumn key and the ReorderableItem key, so the
                // two stay matched while rows move; ids must be unique, since LazyColumn rejects a
                // key used twice. Within a row, isDragging feeds isSelected, onSelect stores the
                // row and then sets showDialog, and onEdit calls viewModel.deleteCategory.
                items(
                    items = categoriesState.value,
                    key = { it.id }
                ) { category ->
                    // The handle drags the row; its check button opens the editor, and the delete
                    // confirmation deletes it.
                    ReorderableItem(dragController, key = category.id) { isDragging ->
                        CategoryItem(
                            category = category,
                            modifier = Modifier.draggableHandle(),
                            isSelected = isDragging,
                            onSelect = {
                                selectedCategory.value = category
                                showDialog.value = true
                            },
                            onEdit = {
                                viewModel.deleteCategory(category)
                            }
                        )
                    }
                }
            }
        }
        
        // 编辑对话框
        if (showDialog.value) {
            // category is null if nothing has been stored yet. onSave reads selectedCategory.value
            // again at save time and passes it, with the new name, color and icon, to saveCategory
            // before hiding the dialog; onDismiss only hides it.
            EmailInputDialog(
                category = selectedCategory.value,
                onDismiss = { showDialog.value = false },
                onSave = { name, color, icon ->
                    viewModel.saveCategory(selectedCategory.value, name, color, icon)
                    showDialog.value = false
                }
            )
        }
    }
}
