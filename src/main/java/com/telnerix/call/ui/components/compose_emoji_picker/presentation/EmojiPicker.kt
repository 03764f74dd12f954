/*
 * Shows an emoji picker in a modal bottom sheet, made of a search field, scrollable category tabs,
 * and a grid. EmojiPicker owns the view model and the grid scroll state. It passes the state down
 * to EmojiPickerContent and sends events back: search text to the view model, clicks to the view
 * model and then to the caller, and tab clicks to a grid scroll. EmojiPickerContent draws from
 * EmojiPickerState alone. Its flat list mixes full-width category titles with single-cell emoji.
 * Tabs map to grid positions through categoryTabIndexes, and the highlighted tab follows the
 * grid's first visible item.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telnerix.call.ui.components.compose_emoji_picker.common.EmojiConstants
import com.telnerix.call.ui.components.compose_emoji_picker.di.ViewModelModule
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.Emoji
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiCategoryTitle
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiItem
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiListItem
import kotlinx.coroutines.launch

/**
 * Bottom sheet to pick an emoji, shown while isVisible. A tap hands the emoji to onEmojiSelected
 * (the caller closes the sheet); dragging the sheet away calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmojiPicker(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onEmojiSelected: (Emoji) -> Unit,
) {
    // Returning early keeps the sheet and its remembered scroll state out of the composition while
    // hidden, so the grid starts at the top each time it is shown; the view model belongs to the
    // surrounding owner and keeps its state, including the search text.
    if (!isVisible) return
    // The application context is used because the view model keeps it for toasts, and it must not
    // hold on to an activity.
    val context = LocalContext.current.applicationContext
    // The factory runs only when the owner has no EmojiPickerViewModel yet; later calls return the
    // existing one.
    val viewModel = viewModel {
        EmojiPickerViewModel(
            ViewModelModule.provideEmojiRepository(context),
            ViewModelModule.provideSharedPreferencesHelper(context),
            context,
        )
    }
    // Each new state from the view model recomposes the sheet.
    val state by viewModel.state.collectAsState()
    val lazyGridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    // The sheet's own dismiss, by dragging or tapping outside, is the only path that calls
    // onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // scrollToItem suspends, so a tab click launches it in the composition's scope. A click
        // records the emoji as recent before the caller gets it, so the RECENT row is already
        // updated when the caller reacts.
        EmojiPickerContent(
            state = state,
            lazyGridState = lazyGridState,
            onTabSelected = { index -> scope.launch { lazyGridState.scrollToItem(index) } },
            onSearchQueryChange = viewModel::onSearchQueryChange,
            onEmojiClick = { emoji ->
                viewModel.onEmojiClick(emoji)
                onEmojiSelected(emoji)
            },
            onEmojiLongClick = viewModel::onEmojiLongClick,
        )
    }
}

/**
 * Search field, one tab per listed category and the emoji grid. A tab reports the grid index of
 * its category's title; the tab of the category at the top of the grid is selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun EmojiPickerContent(
    state: EmojiPickerState,
    lazyGridState: LazyGridState,
    onTabSelected: (Int) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onEmojiClick: (Emoji) -> Unit,
    onEmojiLongClick: (Emoji) -> Unit,
) {
    // The fixed 420dp height gives the grid a bounded space; weight(1f) on the grid fills what the
    // search field and tabs leave.
    Column(modifier = Modifier.fillMaxWidth().height(420.dp)) {
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = onSearchQueryChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text("搜索") },
            singleLine = true,
        )
        // Tabs follow the category order but exist only for categories with a title in the current
        // list, so a search that empties a category also removes its tab.
        val tabs = EmojiConstants.categoryOrder.filter { it.key in state.categoryTabIndexes }
        if (tabs.isNotEmpty()) {
            // The highlighted tab is the last one whose title index is at or before the first
            // visible item. With titles at 0, 25, and 80 and first visible item 40, the second tab
            // is highlighted. If none matches, it falls back to the first tab.
            val selected = tabs.indexOfLast { state.categoryTabIndexes.getValue(it.key) <= lazyGridState.firstVisibleItemIndex }
                .coerceAtLeast(0)
            // A scrollable row lets all nine tabs fit on narrow screens; edgePadding 0 starts the
            // first tab at the left edge.
            ScrollableTabRow(selectedTabIndex = selected, edgePadding = 0.dp) {
                // A tab reports its category's title index, which EmojiPicker scrolls to.
                tabs.forEachIndexed { i, category ->
                    Tab(
                        selected = i == selected,
                        onClick = { onTabSelected(state.categoryTabIndexes.getValue(category.key)) },
                        text = { Text(category.title) },
                    )
                }
            }
        }
        // The unchecked casts adapt EmojiPickerLambda(-1) and EmojiGridSpanLambda to the key and
        // span function types that items() expects. Keys must be unique in the grid, which the
        // view model's ids provide.
        @Suppress("UNCHECKED_CAST")
        LazyVerticalGrid(
            columns = GridCells.Fixed(EmojiConstants.EMOJI_PER_ROW),
            state = lazyGridState,
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) {
            // Titles and emoji share one list, so the title positions stored in categoryTabIndexes
            // are plain indexes into this grid.
            items(
                state.emojiListItems,
                key = EmojiPickerLambda(-1) as (EmojiListItem) -> Any,
                span = EmojiGridSpanLambda() as LazyGridItemSpanScope.(EmojiListItem) -> GridItemSpan,
            ) { item ->
                when (item) {
                    is EmojiCategoryTitle -> Text(
                        text = item.category.title,
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                    is EmojiItem -> Box(
                        modifier = Modifier
                            .combinedClickable(
                                onClick = { onEmojiClick(item.emoji) },
                                onLongClick = { onEmojiLongClick(item.emoji) },
                            )
                            .padding(8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Only the emoji glyph is drawn; its name appears on a long press through
                        // the view model.
                        Text(item.emoji.emoji, fontSize = 24.sp)
                    }
                }
            }
        }
    }
}

/**
 * The grid key of a row: its id.
 */
internal fun itemKey(item: EmojiListItem): Any = item.id

/**
 * A category title takes the whole line, an emoji one cell. Boxed (nullable), so that the
 * compiled span lambda EmojiGridSpanLambda can hand it on.
 */
internal fun gridItemSpan(scope: LazyGridItemSpanScope, item: EmojiListItem): GridItemSpan? =
    if (item is EmojiCategoryTitle) GridItemSpan(scope.maxLineSpan) else GridItemSpan(1)
