/*
 * Shows a full-width outlined text field whose text lives in a caller-owned MutableState. Each
 * edit writes the new string into that state, and the next recomposition displays it.
 */
package app.focus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 文本输入框
 *
 */
@Composable
fun EditRecordTextField(textState: MutableState<String>) {
    Column {
        // The change handler is remembered, so every recomposition reuses one lambda.
        OutlinedTextField(
            value = textState.value,
            onValueChange = remember { { newValue: String -> textState.value = newValue } },
            modifier = Modifier.fillMaxWidth(),
            label = EditRecordComposables.textFieldLabel,
        )
    }
}
