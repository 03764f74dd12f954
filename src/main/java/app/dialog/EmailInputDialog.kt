/*
 * Shows a dialog with three text fields held in remembered state and reports them through onSave.
 * Saving does not call onDismiss, so closing the dialog after a save is left to the caller. The
 * fields are seeded only on first composition, so a different category passed later does not reset
 * them.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.telnerix.call.data.FocusCategory

/**
 * The focus category editor: name, emoji and colour (#RRGGBB) of [category], or empty fields for a
 * new one. Save hands the three values on; a blank name can't be saved.
 */
@Composable
fun EmailInputDialog(
    category: FocusCategory?,
    onDismiss: () -> Unit,
    onSave: (String, String?, String?) -> Unit,
) {
    val name = remember { mutableStateOf(category?.name ?: "") }
    val icon = remember { mutableStateOf(category?.icon ?: "") }
    // A new category starts with a fixed colour string in place of an empty field.
    val color = remember { mutableStateOf(category?.color ?: "#FF4081") }
    // onSave receives the trimmed name, then colour, then icon. A blank colour or icon becomes
    // null, while the save button stays disabled as long as the name is blank, spaces included.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (category == null) "添加分类" else "编辑分类") },
        text = {
            Column {
                OutlinedTextField(name.value, { name.value = it }, label = { Text("分类名称") })
                OutlinedTextField(icon.value, { icon.value = it }, label = { Text("图标") })
                OutlinedTextField(color.value, { color.value = it }, label = { Text("颜色") })
            }
        },
        confirmButton = {
            TextButton(onClick = { onSave(name.value.trim(), color.value.ifBlank { null }, icon.value.ifBlank { null }) },
                enabled = name.value.isNotBlank()) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
