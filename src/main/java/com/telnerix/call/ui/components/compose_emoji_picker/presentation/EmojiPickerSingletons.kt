/*
 * Exposes the three picker lambdas as fields of one object, so callers such as EmojiPickerLambda2
 * reference the same instances.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object EmojiPickerSingletons {
    val lambda1: @Composable (PaddingValues) -> Unit = EmojiPickerLambda1
    val lambda2: @Composable () -> Unit = EmojiPickerLambda2
    val lambda3: @Composable (PaddingValues) -> Unit = EmojiPickerLambda3
}
