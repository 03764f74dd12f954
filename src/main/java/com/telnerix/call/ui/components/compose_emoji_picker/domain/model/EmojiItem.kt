/*
 * List entry wrapping one Emoji, tagged with type EMOJI.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.domain.model

internal data class EmojiItem(
    override val id: String,
    val emoji: Emoji
) : EmojiListItem(Type.EMOJI)
