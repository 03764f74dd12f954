/*
 * Adapts EmojiPickerKt.gridItemSpan to a two-argument Kotlin function by casting the first
 * argument to LazyGridItemSpanScope and the second to EmojiListItem; other argument types throw
 * ClassCastException.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiListItem;

import kotlin.jvm.functions.Function2;

public final class EmojiGridSpanLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return EmojiPickerKt.gridItemSpan((LazyGridItemSpanScope) obj, (EmojiListItem) obj2);
    }
}
