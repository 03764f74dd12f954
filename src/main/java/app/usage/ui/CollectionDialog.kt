package app.usage.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.collection.CollectionDialogButton
import app.ui.collection.CollectionDialogContent
import com.telnerix.call.data.TodoCollection

/**
 * Dialog that creates a collection (collection == null: itemContent gets name, description, icon,
 * colour) or edits one (onSelect gets the edited copy). A blank name saves nothing.
 */
@Composable
fun showCollectionDialog(
    collection: TodoCollection?,
    onDismiss: () -> Unit,
    onSelect: ((TodoCollection) -> Unit)? = null,
    itemContent: ((String, String?, String, String) -> Unit)? = null
) {
    val icon = remember(collection) { mutableStateOf(collection?.icon ?: "📝") }
    val name = remember(collection) { mutableStateOf(collection?.name ?: "") }
    val description = remember(collection) { mutableStateOf(collection?.description ?: "") }
    val color = remember(collection) { mutableStateOf(collection?.color ?: "#FF4081") }
    val showIconPicker = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (collection == null) "新建合集" else "编辑合集") },
        text = { CollectionDialogContent(name, description, icon, showIconPicker) },
        confirmButton = CollectionDialogButton(icon, name, description, color, collection, onSelect, itemContent, collection != null) as @Composable () -> Unit,
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
