/*
 * Holds the emoji picker's state and handles its events. The emoji data is read once; the recent
 * list is read on every rebuild. Each change, whether a query edit or a click, rebuilds the whole
 * state from scratch. buildState walks the category order, filters each category by the query,
 * skips empty ones, and records the grid index of each title for the tabs. That index is what
 * keeps tab clicks and the highlighted tab in step with the grid.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.telnerix.call.ui.components.compose_emoji_picker.common.EmojiConstants
import com.telnerix.call.ui.components.compose_emoji_picker.data.SharedPreferencesHelper
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.Emoji
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiCategory
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiCategoryTitle
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiItem
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiListItem
import com.telnerix.call.ui.components.compose_emoji_picker.domain.repository.EmojiRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the picker shows: the flat grid list (a title, then that category's emoji, for each
 * category in EmojiConstants.categoryOrder that has any), the grid index of each category's title
 * by category key, and the search text.
 */
internal data class EmojiPickerState(
    val emojiListItems: List<EmojiListItem>,
    val categoryTabIndexes: Map<String, Int>,
    val searchQuery: String = "",
)

/**
 * Builds the picker state from the emoji data and the recent emoji. A search keeps the emoji whose
 * name or slug contains the text.
 */
internal class EmojiPickerViewModel(
    emojiRepository: EmojiRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val context: Context,
) : ViewModel() {

    /**
     * The emoji data is loaded once at construction; searches only filter this list in memory.
     */
    private val emojis = emojiRepository.getEmojis()

    /**
     * The first state uses an empty query, so every non-empty category is listed.
     */
    private val _state = MutableStateFlow(buildState(""))
    val state: StateFlow<EmojiPickerState> = _state

    fun onSearchQueryChange(query: String) {
        // Every keystroke rebuilds the whole list and the tab indexes.
        _state.value = buildState(query)
    }

    /**
     * The picked emoji goes first in RECENT.
     */
    fun onEmojiClick(emoji: Emoji) {
        // The recent list is saved first; the rebuild then keeps the current query, so an active
        // search is not cleared by a click.
        sharedPreferencesHelper.addRecentEmoji(emoji)
        _state.value = buildState(_state.value.searchQuery)
    }

    /**
     * A long press tells the emoji's name.
     */
    fun onEmojiLongClick(emoji: Emoji) {
        // The toast uses the stored context.
        Toast.makeText(context, emoji.name, Toast.LENGTH_SHORT).show()
    }

    private fun buildState(query: String): EmojiPickerState {
        // The recent list is read again on each rebuild, so RECENT always matches what the
        // preferences hold.
        val recent = sharedPreferencesHelper.getRecentEmojis()
        val items = mutableListOf<EmojiListItem>()
        val tabIndexes = mutableMapOf<String, Int>()
        for (category in EmojiConstants.categoryOrder) {
            // Only RECENT comes from the preferences; every other category takes the emoji whose
            // category field equals its key.
            val inCategory = if (category == EmojiCategory.RECENT) recent else emojis.filter { it.category == category.key }
            val shown = inCategory.filter {
                // A blank query, including one made only of spaces, keeps everything. Otherwise
                // the match is a case-insensitive substring of name or slug, so "CAT" matches a
                // name containing "cat".
                query.isBlank() || it.name.contains(query, ignoreCase = true) || it.slug.contains(query, ignoreCase = true)
            }
            // A category left empty gets neither a title nor a tab entry.
            if (shown.isEmpty()) continue
            // The index is taken before the title is added, so it points at the title; RECENT with
            // 3 emoji puts its title at 0 and the next category's title at 4.
            tabIndexes[category.key] = items.size
            items += EmojiCategoryTitle(id = category.key, category = category)
            // A recent emoji is also in its own category, so the item id carries the category.
            shown.forEach { items += EmojiItem(id = "${category.key}/${it.id}", emoji = it) }
        }
        // The query goes into the state so onEmojiClick can rebuild with it and the search field
        // shows it.
        return EmojiPickerState(items, tabIndexes, query)
    }
}
