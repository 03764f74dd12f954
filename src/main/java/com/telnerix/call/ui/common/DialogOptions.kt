package com.telnerix.call.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows a dialog through this flow and suspends until it is answered. Confirm returns true; cancel
 * or dismiss cancels the waiting coroutine (its callers go on only when the user confirms). An
 * empty [cancelText] shows no cancel button.
 */
suspend fun MutableStateFlow<AlertDialogOptions?>.waitResult(
    title: String,
    details: String,
    confirmText: String = "确定",
    cancelText: String = "取消",
    cancelable: Boolean = true,
): Boolean = suspendCancellableCoroutine { cont ->
    val close = { result: Boolean ->
        value = null
        if (cont.isActive) {
            if (result) cont.resume(true) else cont.cancel()
        }
    }
    value = AlertDialogOptions(
        title = { Text(title) },
        text = { Text(details) },
        onDismissRequest = if (cancelable) ({ close(false) }) else null,
        confirmButton = { TextButton(onClick = { close(true) }) { Text(confirmText) } },
        dismissButton = if (cancelText.isEmpty()) null else ({ TextButton(onClick = { close(false) }) { Text(cancelText) } }),
    )
    cont.invokeOnCancellation { value = null }
}

/** Takes the dialog off the screen without answering it. */
fun MutableStateFlow<AlertDialogOptions?>.dismiss() {
    value = null
}

/** Draws the dialog that the flow holds, if any. */
@Composable
fun DialogOptions(flow: MutableStateFlow<AlertDialogOptions?>) {
    val options = flow.collectAsState().value ?: return
    AlertDialog(
        onDismissRequest = { options.onDismissRequest?.invoke() },
        confirmButton = options.confirmButton,
        dismissButton = options.dismissButton,
        title = options.title,
        text = options.text,
    )
}
