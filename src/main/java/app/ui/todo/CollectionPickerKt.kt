@file:JvmName("CollectionPickerKt")

package app.ui.todo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import com.telnerix.call.data.TodoCollection

// 清单选择对话框内容组件
@Composable
fun CollectionPickerDialog(
    collections: List<TodoCollection>,
    selectedCollectionId: String?,
    onCollectionSelected: (TodoCollection) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("选择清单") },
        text = {
            Column {
                // Rows keep list order, and an empty list leaves only the title and confirm
                // button. The lambda ignores the id string that CollectItem passes and reports the
                // captured collection. A null description shows as empty text.
                collections.forEach { collection ->
                    CollectItem({ onCollectionSelected(collection) }, collection.id, collection.name, collection.description ?: "", selectedCollectionId)
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("确定") }
        }
    )
}


// 清单选择项组件
@Composable
fun CollectItem(
    onCollectionSelected: (String) -> Unit,
    collectionId: String,
    name: String,
    description: String,
    selectedId: String?
) {
    // A click on the row and a click on the radio both send the same collectionId, so either
    // target selects it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCollectionSelected(collectionId) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A row is marked only when the ids match, so a null selectedId marks no row and repeated
        // ids would mark several.
        RadioButton(
            selected = selectedId == collectionId,
            onClick = { onCollectionSelected(collectionId) }
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(name)
        Spacer(modifier = Modifier.width(8.dp))
        Text(description)
    }
}
