/*
 * One callback class whose kind picks which picker result it applies. It stores the value into
 * valueState and closes the menu by clearing expandedState. Each branch casts p1 to the type its
 * kind expects, so a mismatched argument throws ClassCastException.
 */
package app.todo

import androidx.compose.runtime.MutableState
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.Emoji

internal class TagEditorActions(
    private val valueState: MutableState<Any?>,
    private val expandedState: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                valueState.value = p1 as RepeatPattern
                expandedState.value = false
            }
            1 -> {
                // A null p1 becomes the string "null", because toString on a nullable String
                // returns that.
                valueState.value = (p1 as String?).toString()
                expandedState.value = false
            }
            2 -> {
                val tag = p1 as String
                // Blank or duplicate tags are skipped, but the menu still closes. Adding a tag
                // builds a new list, so observers of the state see a change.
                if (tag.isNotBlank() && tag !in valueState.value as List<String>) {
                    valueState.value = (valueState.value as List<String>) + tag
                }
                expandedState.value = false
            }
            else -> {
                valueState.value = (p1 as Emoji).emoji
                expandedState.value = false
            }
        }
    }
}
