@file:JvmName("SharedPreferencesHelperKt")

package com.telnerix.call.ui.components.compose_emoji_picker.data

/**
 * Name of the preferences file opened in ViewModelModule; renaming it abandons stored data.
 */
internal const val SHARED_PREFERENCES_KEY = "emoji_picker_shared_preferences"
private const val RECENT_EMOJIS_KEY = "emoji_picker_recent_emojis"
