/*
 * Draws one option's text within a group of labels that share one MutableState<Int>. Each label
 * compares the shared index with its own index to pick a colour, so writing a new index recolours
 * every label that reads it.
 */
package app.limit.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose.runComposable

/**
 * Text label for one option in a group. The shared state holds the index of the chosen option.
 */
class SelectableLabel(val text: String, val index: Int, val selected: MutableState<Int>) : Function2<Any?, Any?, Any?> {
    /**
     * obj must be a Composer; obj2 is ignored.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        (obj as Composer).runComposable {
            // Uses the primary colour only when the selected index equals this label's index.
            // Every other label uses onSurfaceVariant.
            val color = if (readIntState(selected) == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            Text(text, color = color)
        }
        return Unit
    }
}
