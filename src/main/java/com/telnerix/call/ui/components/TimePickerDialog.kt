/*
 * Shows a dialog that asks for a number of minutes. The text field accepts digits only, and the
 * confirm button is enabled only for a positive whole number, which is then passed to onConfirm.
 * Closing is left to the caller.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType

/**
 * 选择新时长（分钟）：只接受正整数，确定时把分钟数交给 [onConfirm]。
 */
@Composable
fun TimePickerDialog(
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    // The minutes are kept as text so the field can be empty. Every edit drops non-digit
    // characters, so pasting "1-5" gives "15".
    var minutes by remember { mutableStateOf("") }
    // This is null for an empty field and for digit strings beyond the Int range, such as
    // "99999999999", so confirm stays disabled in those cases; "0" or "000" parse to 0 and are
    // refused by the > 0 check.
    val value = minutes.toIntOrNull()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("添加时长") },
        text = {
            OutlinedTextField(
                value = minutes,
                onValueChange = { minutes = it.filter(Char::isDigit) },
                label = { Text("分钟") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        },
        confirmButton = {
            TextButton(onClick = { value?.let(onConfirm) }, enabled = value != null && value > 0) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
