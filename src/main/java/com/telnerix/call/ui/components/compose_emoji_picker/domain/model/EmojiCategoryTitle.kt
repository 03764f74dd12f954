/*
 * List entry that heads an emoji category, tagged with type TITLE.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.domain.model

internal data class EmojiCategoryTitle(
    override val id: String,
    val category: EmojiCategory
) : EmojiListItem(Type.TITLE)
