/*
 * Shows the tag entry dialog. The typed text lives in one remembered state: the field edits it and
 * the confirm action reads it, and the button faces come from TagInputButtonContent.
 */
package app.ui.todo

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import invite.TextSubmitAction

/**
 * Tag entry of the task editor: one field; 确定 hands the typed text to onConfirm as it is (blank
 * text too, the caller decides), 取消 and a tap outside call onDismiss.
 */
@Composable
fun TagInputDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Remembered without a key, so the text survives recomposition but starts empty each time the
    // dialog enters composition.
    val text = remember { mutableStateOf("") }
    // Rebuilt only when onConfirm changes, as the compiled confirm button (DialogButtonLambda) does.
    val submit = remember(onConfirm) { TextSubmitAction(onConfirm, text, 2) }
    // TagInputFieldContent and TextSubmitAction receive the same text state object, so confirm
    // sees whatever the field last wrote.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { submit.invoke() }) { TagInputButtonContent.lambda(this, currentComposer, 0) } },
        dismissButton = { TextButton(onClick = onDismiss) { TagInputButtonContent.buttonContent(this, currentComposer, 0) } },
        title = { Text("添加标签") },
        text = { TagInputFieldContent(text).invoke(currentComposer, 0) }
    )
}
