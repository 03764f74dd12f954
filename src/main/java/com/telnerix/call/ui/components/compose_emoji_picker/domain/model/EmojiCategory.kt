/*
 * Lists the picker's categories, each with a data key and a display title. The key matches an
 * emoji's category field and also serves as the tab key and title id in the picker state. The
 * title labels both the grid header and the tab. The order in which categories appear comes from
 * the picker's category order list, not from this declaration.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.domain.model

/**
 * Categories of the picker. key is the "category" value of an emoji in the data (R.raw.emoji),
 * title the header shown above the category and on its tab. RECENT has no emoji in the data; it
 * lists the ones picked last.
 */
enum class EmojiCategory(val key: String, val title: String) {
    /**
     * The key "recent" never matches an emoji's category field; this entry is filled from the
     * stored recent list instead.
     */
    RECENT("recent", "最近使用"),
    SMILEYS_AND_PEOPLE("smileys_and_people", "表情与人物"),
    ANIMALS_AND_NATURE("animals_and_nature", "动物与自然"),
    FOOD_AND_DRINK("food_and_drink", "食物与饮料"),
    ACTIVITY("activity", "活动"),
    TRAVEL_AND_PLACES("travel_and_places", "旅行与地点"),
    OBJECTS("objects", "物品"),
    SYMBOLS("symbols", "符号"),
    FLAGS("flags", "旗帜")
}
