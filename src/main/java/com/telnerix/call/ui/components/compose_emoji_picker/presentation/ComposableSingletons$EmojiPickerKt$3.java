package com.telnerix.call.ui.components.compose_emoji_picker.presentation;

/**
 * Callbacks of the empty preview (EmojiPickerLambda3,
 * EmojiPickerSingletons.lambda3), which ignores every one of them like the sample preview's: EmojiPickerLambda ids 4-7.
 */
final class ComposableSingletons$EmojiPickerKt$3 extends ComposableSingletons$EmojiPickerKt$1 {
}
