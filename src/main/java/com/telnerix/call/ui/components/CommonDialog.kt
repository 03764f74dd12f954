/*
 * Shows a dialog for editing a note's text. The dialog does not close itself; onSave and onDismiss
 * leave that to the caller.
 */
package com.telnerix.call.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * 编辑笔记对话框：输入框初始为 [note]，保存时把输入交给 [onSave]，取消只调用 [onDismiss]。
 */
@Composable
fun EditNoteDialog(
    title: String,
    note: String,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit
) {
    // The text is seeded once from note; a different note passed while the dialog stays composed
    // does not replace what has been typed.
    var text by remember { mutableStateOf(note) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(value = text, onValueChange = { text = it }) },
        confirmButton = { TextButton(onClick = { onSave(text) }) { Text("保存") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
