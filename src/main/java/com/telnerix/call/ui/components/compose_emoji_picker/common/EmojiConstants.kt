package com.telnerix.call.ui.components.compose_emoji_picker.common

import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiCategory

/**
 * Picker-wide settings. categoryOrder starts with RECENT, so code that walks it in order reaches
 * recent emoji before the fixed categories.
 */
internal object EmojiConstants {

    /**
     * The number of emoji to display in a row
     */
    const val EMOJI_PER_ROW = 6

    /**
     * The limit for the recent emoji helper
     */
    const val RECENT_EMOJI_LIMIT = 30

    /**
     * The order of the categories
     */
    val categoryOrder = listOf(
        EmojiCategory.RECENT,
        EmojiCategory.SMILEYS_AND_PEOPLE,
        EmojiCategory.ANIMALS_AND_NATURE,
        EmojiCategory.FOOD_AND_DRINK,
        EmojiCategory.ACTIVITY,
        EmojiCategory.TRAVEL_AND_PLACES,
        EmojiCategory.OBJECTS,
        EmojiCategory.SYMBOLS,
        EmojiCategory.FLAGS
    )

}
