/*
 * Renders a card with a one-line text field and a submit button. The typed text lives in one
 * remembered MutableState, shared by the field and the button's TextSubmitAction. The field's
 * label and the button's text come from fixed blocks in InviteCodeComposables.
 */
package invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 填写邀请人的邀请码：提交非空输入后清空输入框
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun InviteCodeInputCard(onSubmit: (String) -> Unit) {
    // remember keeps the typed text across recompositions; the text is lost once the card leaves
    // composition.
    val input = remember { mutableStateOf("") }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The label block is cast unchecked to a composable function, which the function-level
            // suppression covers.
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                label = InviteCodeComposables.inviteCodeInputLambda as @Composable () -> Unit,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Kind 0 ignores blank input, submits the text, then clears it.
            Button(
                onClick = remember(onSubmit) { TextSubmitAction(onSubmit, input, 0) } as () -> Unit,
                modifier = Modifier.align(Alignment.End)
            ) {
                // The stored block is called by hand with the button's RowScope, the current
                // composer, and a changed value of 0.
                InviteCodeComposables.inviteCodeCardLambda(this, currentComposer, 0)
            }
        }
    }
}
