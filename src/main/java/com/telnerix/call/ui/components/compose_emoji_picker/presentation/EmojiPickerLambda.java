/*
 * Routes a single-argument Kotlin callback to one emoji picker handler, picked by the integer id
 * fixed at construction. Ids 0–3 go to the ComposableSingletons$EmojiPickerKt$1 handlers and 4–7
 * to the $3 handlers. Each group covers index change, query change, click and long click, in that
 * order.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation;

import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.Emoji;
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiListItem;

import kotlin.jvm.functions.Function1;

public final class EmojiPickerLambda implements Function1 {
    public final int lambdaId;

    public EmojiPickerLambda(int id) {
        this.lambdaId = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen handler takes, so an id paired with the
        // wrong argument type throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$EmojiPickerKt$1.onIndexChanged((Integer) obj);
            case 1:
                return ComposableSingletons$EmojiPickerKt$1.onQueryChanged((String) obj);
            case 2:
                return ComposableSingletons$EmojiPickerKt$1.onEmojiClick((Emoji) obj);
            case 3:
                return ComposableSingletons$EmojiPickerKt$1.onEmojiLongClick((Emoji) obj);
            case 4:
                return ComposableSingletons$EmojiPickerKt$3.onIndexChanged((Integer) obj);
            case 5:
                return ComposableSingletons$EmojiPickerKt$3.onQueryChanged((String) obj);
            case 6:
                return ComposableSingletons$EmojiPickerKt$3.onEmojiClick((Emoji) obj);
            case 7:
                return ComposableSingletons$EmojiPickerKt$3.onEmojiLongClick((Emoji) obj);
            // Any id outside 0–7, negative ones included, lands here and yields the item key for
            // an EmojiListItem.
            default:
                return EmojiPickerKt.itemKey((EmojiListItem) obj);
        }
    }
}
