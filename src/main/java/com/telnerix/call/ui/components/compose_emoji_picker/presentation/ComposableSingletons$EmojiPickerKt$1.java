/*
 * Supplies four no-op picker callbacks, one each for an index change, a query change, a click, and
 * a long click. Each ignores its argument and returns Unit.INSTANCE, so it fits where a Kotlin
 * function returning Unit is expected. The methods are static and package-private, so only code in
 * this package reaches them; the subclass $3 reuses them unchanged.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation;

import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.Emoji;

import kotlin.Unit;

/**
 * Callbacks of the preview with one sample emoji
 * (EmojiPickerLambda1, EmojiPickerSingletons.lambda1), which ignores every one of them:
 * EmojiPickerLambda ids 0-3. The empty preview ignores them the same way ($3).
 */
class ComposableSingletons$EmojiPickerKt$1 {
    static Unit onIndexChanged(Integer index) {
        return Unit.INSTANCE;
    }

    static Unit onQueryChanged(String query) {
        return Unit.INSTANCE;
    }

    static Unit onEmojiClick(Emoji emoji) {
        return Unit.INSTANCE;
    }

    static Unit onEmojiLongClick(Emoji emoji) {
        return Unit.INSTANCE;
    }
}
