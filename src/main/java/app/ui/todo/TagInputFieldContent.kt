/*
 * Renders a full-width outlined text field bound to a shared MutableState, packaged as a plain
 * Function2 so a caller can invoke it directly with its own Composer and changed flags.
 */
package app.ui.todo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class TagInputFieldContent(
    val textState: MutableState<String>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            OutlinedTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier.Companion.fillMaxWidth(),
                label = TagInputButtonContent.label,
            )
        }
        // A composable lambda compiles to Function2<Composer, Int, Unit>, so it can run on the caller's composer
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
