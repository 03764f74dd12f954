package com.telnerix.call.ui.components.compose_emoji_picker.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Model data for Emoji
 * Mapping the data from JSON
 *
 * @param id The id of the emoji
 * @param emoji The emoji character
 * @param name The name of the emoji
 * @param slug The slug of the emoji
 * @param category The key of the category of the emoji
 */
data class Emoji(
    @SerializedName("key")
    val id: String,
    @SerializedName("emoji")
    val emoji: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("category")
    val category: String
)

/**
 * Built in code rather than parsed. Its category uses EmojiCategory.key, the same form as the JSON
 * "category" field.
 */
internal val EMOJI_GRINNING_FACE = Emoji(
    id = "grinning_face",
    emoji = "\uD83D\uDE00",
    name = "grinning face",
    slug = "grinning_face",
    category = EmojiCategory.SMILEYS_AND_PEOPLE.key
)
