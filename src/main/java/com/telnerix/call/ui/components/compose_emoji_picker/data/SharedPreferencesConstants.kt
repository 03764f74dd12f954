@file:JvmName("SharedPreferencesHelperKt")

package com.telnerix.call.ui.components.compose_emoji_picker.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnerix.call.ui.components.compose_emoji_picker.common.EmojiConstants
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.Emoji

/**
 * Name of the preferences file opened in ViewModelModule; renaming it abandons stored data.
 */
internal const val SHARED_PREFERENCES_KEY = "emoji_picker_shared_preferences"
private const val RECENT_EMOJIS_KEY = "emoji_picker_recent_emojis"

/**
 * Keeps the emoji picked last, newest first and at most EmojiConstants.RECENT_EMOJI_LIMIT, as JSON
 * under RECENT_EMOJIS_KEY.
 */
class SharedPreferencesHelper(private val sharedPreferences: SharedPreferences) {

    fun getRecentEmojis(): List<Emoji> {
        val json = sharedPreferences.getString(RECENT_EMOJIS_KEY, null) ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<Emoji>>() {})
    }

    /**
     * Puts emoji first; an earlier pick of the same emoji is dropped, so it is listed once.
     */
    fun addRecentEmoji(emoji: Emoji) {
        val recent = (listOf(emoji) + getRecentEmojis().filter { it.id != emoji.id })
            .take(EmojiConstants.RECENT_EMOJI_LIMIT)
        sharedPreferences.edit().putString(RECENT_EMOJIS_KEY, Gson().toJson(recent)).apply()
    }
}
