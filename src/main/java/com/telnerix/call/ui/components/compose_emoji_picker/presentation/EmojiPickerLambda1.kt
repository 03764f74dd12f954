/*
 * Renders EmojiPickerContent against a fixed, hand-built state: one OBJECTS category title
 * followed by one grinning-face emoji item, with a tab index map that holds only the RECENT key at
 * 0. Every callback is a no-op and a fresh LazyGridState is passed in, so the content draws but
 * does not react to input.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EMOJI_GRINNING_FACE
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiCategory
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiCategoryTitle
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiItem

internal val EmojiPickerLambda1: @Composable (PaddingValues) -> Unit = {
    val state = EmojiPickerState(
        emojiListItems = listOf(
            EmojiCategoryTitle(
                id = EmojiCategory.OBJECTS.key,
                category = EmojiCategory.OBJECTS,
            ),
            EmojiItem(
                id = EMOJI_GRINNING_FACE.id,
                emoji = EMOJI_GRINNING_FACE,
            ),
        ),
        categoryTabIndexes = mapOf(EmojiCategory.RECENT.key to 0),
    )
    val gridState = LazyGridState()
    EmojiPickerContent(
        state = state,
        lazyGridState = gridState,
        onTabSelected = {},
        onSearchQueryChange = {},
        onEmojiClick = {},
        onEmojiLongClick = {},
    )
}
