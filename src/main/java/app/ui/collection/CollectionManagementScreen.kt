/*
 * Shows a screen for managing to-do collections: a header whose button opens a create dialog, and
 * a lazy list of collections that can be dragged to reorder. Incoming collections are split into
 * active and archived ones, and the active ones are copied into a snapshot state list that both
 * the list content and the reorder callback use. Local state picks which dialog is shown: a true
 * showCreateDialog opens the create dialog, and a non-null selectedCollection opens the edit
 * dialog for that collection. The parent receives row actions (selection, deletion, archiving,
 * view mode) only through the callbacks passed to the list content.
 */
package app.ui.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.focus.StateResetAction
import app.todo.CreateCollectionAction
import app.usage.ui.showCollectionDialog
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.todo.TodoViewModel

@Composable
fun CollectionManagementScreen(
    collections: List<TodoCollection>,
    query: String?,
    taskCountByCollection: Map<String, Int>,
    onCollectionSelected: (String?) -> Unit,
    onDismiss: () -> Unit,
    onCreateCollection: (String, String?, String, String) -> Unit,
    onUpdateCollection: (TodoCollection) -> Unit,
    onDeleteCollection: (Any?) -> Unit,
    onArchiveCollection: (String, Boolean) -> Unit,
    onMove: ((Int, Int) -> Unit)?,
    viewMode: TodoViewModel.TaskFilter,
    onViewModeSelected: (TodoViewModel.TaskFilter) -> Unit
) {
    val showCreateDialog = remember { mutableStateOf(false) }
    val selectedCollection = remember { mutableStateOf<TodoCollection?>(null) }
    // Holds whether archived collections are shown; it is handed to the list content, which owns
    // the toggle.
    val showArchived = remember { mutableStateOf(false) }

    // Both filters run again on every recomposition and produce new lists, so any change to the
    // key below depends on list equality, not on identity.
    val activeCollections = collections.filter { !it.isArchived }
    val archivedCollections = collections.filter { it.isArchived }

    // 排序逻辑：按 sortOrder 升序
    val sortedCollections = remember {
        mutableStateListOf<TodoCollection>().apply {
            addAll(activeCollections.sortedWith(compareBy<TodoCollection> { it.sortOrder }))
        }
    }

    // Keyed on activeCollections, so the list is rebuilt only when the new filter result is no
    // longer equal to the previous one. A rebuild replaces any local order with the incoming
    // sortOrder values.
    androidx.compose.runtime.remember(activeCollections) {
        sortedCollections.clear()
        sortedCollections.addAll(activeCollections.sortedWith(compareBy<TodoCollection> { it.sortOrder }))
    }

    val listState = rememberLazyListState()
    // Wraps the same listState that the LazyColumn uses, so drag positions match the rows that are
    // actually laid out.
    val dragScrollController = sh.calvin.reorderable.rememberReorderableLazyListState(
        lazyListState = listState,
        onMove = remember(onMove) {
            CollectionReorderLambda(
                collectionList = sortedCollections,
                onMove = onMove ?: { _, _ -> }
            )
        }
    )

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "合集管理",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            IconButton(
                onClick = { showCreateDialog.value = true },
                content = AddIconLambdas.addIconLambda as @Composable () -> Unit
            )
        }

        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The value built here is called with the LazyColumn's list scope, which places the
            // rows inside this column. archivedCollections is passed as a fresh ArrayList copy.
            TodoListContent(
                sortedCollections,
                ArrayList(archivedCollections),
                viewMode,
                query,
                onViewModeSelected,
                onCollectionSelected,
                dragScrollController,
                onDeleteCollection,
                onArchiveCollection,
                taskCountByCollection,
                selectedCollection,
                showArchived
            )(this)
        }
    }

    // Closing the dialog only clears the flag. Saving is handled by the action object that
    // receives onCreateCollection and this flag.
    if (showCreateDialog.value) {
        showCollectionDialog(
            collection = null,
            onDismiss = { showCreateDialog.value = false },
            itemContent = CreateCollectionAction(onCreateCollection, showCreateDialog, 1) as (String, String?, String, String) -> Unit
        )
    }

    // The edit dialog is shown while a collection is selected. A save forwards the updated
    // collection and then clears both the selection and the create flag, which closes any dialog.
    selectedCollection.value?.let { collection ->
        showCollectionDialog(
            collection = collection,
            onDismiss = StateResetAction(selectedCollection, showCreateDialog, 9) as () -> Unit,
            onSelect = { updated: TodoCollection ->
                onUpdateCollection(updated)
                selectedCollection.value = null
                showCreateDialog.value = false
            }
        )
    }
}
