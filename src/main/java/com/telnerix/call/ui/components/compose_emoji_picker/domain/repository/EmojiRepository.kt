/*
 * Supplies emoji picker data. getEmojis reads the bundled raw emoji JSON and parses it into Emoji
 * objects with Gson, and getEmojisCategories lists every EmojiCategory constant in declaration
 * order. Nothing is cached, so each getEmojis call reopens and reparses the resource.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.domain.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnerix.call.R
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.Emoji
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiCategory
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.text.Charsets

class EmojiRepository(
    @ApplicationContext private val context: Context,
) {
    fun getEmojis(): List<Emoji> {
        val inputStream = context.resources.openRawResource(R.raw.emoji)
        val emojisString =
            inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        val emojiList: List<Emoji> =
            Gson().fromJson(emojisString, object : TypeToken<List<Emoji>>() {})

        return emojiList
    }

    fun getEmojisCategories(): List<EmojiCategory> {
        return EmojiCategory.entries.toList()
    }
}
