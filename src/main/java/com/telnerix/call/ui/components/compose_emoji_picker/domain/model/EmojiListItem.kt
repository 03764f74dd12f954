/*
 * Base of the picker's list entries, where type marks each one as a category title or an emoji.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.domain.model

internal sealed class EmojiListItem(open val type: Type) {

    enum class Type(val value: String) {
        TITLE("title"),
        EMOJI("emoji")
    }

    open val id: String = ""

}
