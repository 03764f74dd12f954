/*
 * Room type converter that stores a string list as one semicolon-joined column and splits it back
 * when read.
 */
package com.telnerix.call.db.entity

import androidx.room.TypeConverter

class Converters {
    /**
     * Example: ["a","b"] is stored as "a;b" and read back as two elements, but an element
     * containing ";" comes back split into several.
     */
    @TypeConverter
    fun fromArrayList(list: ArrayList<String>): String {
        // 将列表转换为用分号分隔的字符串
        return list.joinToString(separator = ";")
    }

    /**
     * An empty string yields an empty list.
     */
    @TypeConverter
    fun toArrayList(data: String): ArrayList<String> {
        // 将用分号分隔的字符串转换为列表
        return if (data.isEmpty()) ArrayList() else ArrayList(data.split(";"))
    }
}
