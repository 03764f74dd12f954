/*
 * Two password dialogs share one masked text field and one red error line. SetPasswordDialog asks
 * for the password twice and passes it to onConfirm only when it is not empty and both entries
 * match. VerifyPasswordDialog compares its single entry with password and calls onSuccess on a
 * match. Each dialog keeps its inputs and error text in remembered state, and any edit clears the
 * error so an old message never sits under changed text. Neither dialog closes itself on success;
 * the caller decides that in its callbacks.
 */
package com.telnerix.call.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.PasswordVisualTransformation

/**
 * 设置密码：两次输入一致且不为空时交给 onConfirm。
 */
@Composable
fun SetPasswordDialog(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // The state is remembered only while the dialog stays composed, so a dialog shown again after
    // leaving the composition starts with empty fields.
    val first = remember { mutableStateOf("") }
    val second = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("设置密码") },
        text = {
            Column {
                // Each keystroke also clears the error, so the message only describes the text
                // that was confirmed.
                PasswordField(first.value, "输入密码") { first.value = it; errorMessage.value = "" }
                PasswordField(second.value, "再次输入密码") { second.value = it; errorMessage.value = "" }
                ErrorText(errorMessage.value)
            }
        },
        confirmButton = {
            TextButton(onClick = {
                when {
                    // Emptiness is checked before equality, so two empty fields report the
                    // empty-password message rather than a mismatch; a non-empty first entry with
                    // an empty second one reports a mismatch.
                    first.value.isEmpty() -> errorMessage.value = "密码不能为空"
                    first.value != second.value -> errorMessage.value = "两次输入的密码不一致"
                    else -> onConfirm(first.value)
                }
            }) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}

/**
 * 验证密码：输入与 password 相同时调用 onSuccess，否则提示密码错误。
 */
@Composable
fun VerifyPasswordDialog(password: String, onSuccess: () -> Unit, onCancel: () -> Unit) {
    // The input is compared with password exactly as typed, so case and spaces count.
    val input = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text("请输入密码") },
        text = {
            Column {
                PasswordField(input.value, "密码") { input.value = it; errorMessage.value = "" }
                ErrorText(errorMessage.value)
            }
        },
        confirmButton = {
            TextButton(onClick = {
                if (input.value == password) onSuccess() else errorMessage.value = "密码错误"
            }) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text("取消") } }
    )
}

@Composable
private fun PasswordField(value: String, label: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation()
    )
}

@Composable
private fun ErrorText(message: String) {
    // An empty message draws nothing, so the dialog takes no room for an error until there is one.
    if (message.isNotEmpty()) Text(message, color = MaterialTheme.colorScheme.error)
}
