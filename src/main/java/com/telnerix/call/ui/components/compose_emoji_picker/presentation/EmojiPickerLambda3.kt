/*
 * Renders EmojiPickerContent with no list items and no category tab indexes, which shows the
 * picker's empty case. All callbacks do nothing, and the grid state is a new LazyGridState.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

internal val EmojiPickerLambda3: @Composable (PaddingValues) -> Unit = {
    val state = EmojiPickerState(
        emojiListItems = emptyList(),
        categoryTabIndexes = emptyMap(),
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
