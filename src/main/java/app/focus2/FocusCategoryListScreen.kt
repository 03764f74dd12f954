/*
 * Shows a drag-to-reorder list of focus categories inside a scaffold with a top bar, a floating
 * action button and one card per category. FocusCategoryListScreen gets its view model from Hilt
 * and collects its category flow as state. It keeps the dialog flag and the selected category in
 * remembered state, which it shares between the floating button lambda and the list content. Drag
 * moves go to the view model on an IO coroutine. CategoryItem draws one card whose look depends on
 * selection, and keeps its own confirmation dialog flag.
 */
package app.focus2

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.core2.LocalNavController
import app.focus.ScreenContentLambda
import sh.calvin.reorderable.rememberReorderableLazyListState
import unnamed.ComposeLambda
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun FocusCategoryListScreen() {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its category flow.
    val viewModel: FocusCategoryViewModel = hiltViewModel()
    // The initial empty list means the first frames render no rows until the flow emits.
    val focusCategories = viewModel.categories.collectAsState(initial = emptyList())
    // Both pieces of state are remembered across recompositions. The same objects go to the
    // floating button lambda and to the list content, so a change made by either is seen by both.
    val showDialog = remember { mutableStateOf(false) }
    val selectedCategory = remember { mutableStateOf<FocusCategory?>(null) }

    // The navigation host provides the controller.
    val navigator = LocalNavController.current
    val haptic = LocalHapticFeedback.current
    val listState = rememberLazyListState()
    // Wrapping listState makes drag gestures and scrolling act on the same lazy list; onMove is
    // given the dragged and target items.
    val dragDropState = rememberReorderableLazyListState(
        lazyListState = listState,
        onMove = { from, to ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The target index is passed before the source index, so dragging the row at index
                // 0 to index 2 calls ReorderCategoriesCall(viewModel, 2, 0). Launching in
                // viewModelScope on Dispatchers.IO keeps the call off the main thread and ties it
                // to the view model's lifetime rather than the composition's.
                ReorderCategoriesCall(viewModel, to.index, from.index)()
            }
            Unit
        }
    )

    // The top bar and floating button are lambda objects cast to the composable function type. The
    // content slot forwards the scaffold padding into the function that FocusCategoryListContent
    // returns.
    Scaffold(
        topBar = CardContentLambdas(navigator) as @Composable () -> Unit,
        floatingActionButton = ComposeLambda(6, selectedCategory, showDialog) as @Composable () -> Unit,
        content = { padding ->
            FocusCategoryListContent(
                listState,
                focusCategories,
                dragDropState,
                viewModel,
                selectedCategory,
                showDialog
            )(padding)
        }
    )

}

@Composable
fun CategoryItem(
    category: FocusCategory,
    modifier: Modifier,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onEdit: () -> Unit
) {
    // A selected card is raised to 8dp elevation against 2dp otherwise, and its row background
    // below switches to match.
    Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = if (isSelected) 8.dp else 2.dp
            ),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = if (isSelected) {
                                MaterialTheme.colorScheme.surfaceVariant
                            } else {
                                MaterialTheme.colorScheme.surface
                            }
                        )
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This first button has an empty click handler and is the only child that
                    // receives the caller's modifier.
                    IconButton(
                        onClick = {},
                        modifier = modifier,
                        content = DialogComposables.editDialogLambda
                    )
                    // Color indicator, black when no color is set
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(Color(AndroidColor.parseColor(category.color ?: "#000000")))
                    )

                    // Category name and description
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text = category.name,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // A second text line appears only when the description is non-null and not
                        // empty; an empty string shows just the name.
                        category.description?.let {
                            if (it.isNotEmpty()) {
                                Text(
                                    text = it,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }

                    // Selection button
                    IconButton(
                        onClick = { onSelect() },
                        content = DialogComposables.focusSelectLambda
                    )

                    // Delete button
                    val showDeleteDialog = remember { mutableStateOf(false) }

                    // The flag is remembered inside each card, so each category has its own dialog
                    // state; tapping only sets it to true.
                    IconButton(
                        onClick = { showDeleteDialog.value = true },
                        content = DialogComposables.inviteDialogLambda
                    )

                    // Confirmation dialog
                    if (showDeleteDialog.value) {
                        // The dialog is composed only while the flag is true, and dismissing sets
                        // it back to false. The confirm lambda is built from onEdit and the flag,
                        // the dismiss lambda from the flag alone.
                        AlertDialog(
                            onDismissRequest = { showDeleteDialog.value = false },
                            title = DialogComposables.confirmDialogLambda,
                            text = CategoryDialogLambda(category, 1) as @Composable () -> Unit,
                            confirmButton = ComposeLambda(5, onEdit, showDeleteDialog) as @Composable () -> Unit,
                            dismissButton = ScreenContentLambda(showDeleteDialog, 1) as @Composable () -> Unit
                        )
                    }
                }
            })
}
