package app.ui.collection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.gesture.ModifierFactory
import com.telnerix.call.data.TodoCollection

@Composable
fun ModifierFactory.ReorderableCollectionItem(
    collection: TodoCollection,
    selectedId: String,
    onClick: (TodoCollection) -> Unit,
    onArchive: (TodoCollection) -> Unit,
    onReorder: (TodoCollection, Boolean) -> Unit,
    counts: Map<String, Int>,
    dragState: MutableState<TodoCollection?>
) {
    val isSelected = selectedId == collection.id
    val handleModifier = Modifier.draggableHandle()
    // A collection that is missing from counts shows as 0.
    val count = counts[collection.id] ?: 0

    CollectionItem(
        name = collection.name,
        icon = collection.icon,
        isSelected = isSelected,
        onClick = { onClick(collection) },
        onDelete = { onArchive(collection) },
        onEdit = { dragState.value = collection },
        onMove = { onReorder(collection, !collection.isArchived) },
        isDimmed = collection.isArchived,
        modifier = handleModifier,
        count = count
    )
}
