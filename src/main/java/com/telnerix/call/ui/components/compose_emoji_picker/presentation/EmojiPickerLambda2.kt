/*
 * Wraps the fixed single-emoji picker content from EmojiPickerSingletons.lambda1 in a Material 3
 * Scaffold.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

internal val EmojiPickerLambda2: @Composable () -> Unit = {
    Scaffold(
        content = EmojiPickerSingletons.lambda1,
    )
}
