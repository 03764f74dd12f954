/*
 * Turns a RepeatPattern into one JSON string for a Room column and back. The daysOfWeek entry is
 * nested as its own JSON array string, so both methods must change together.
 */
package com.telnerix.call.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.DayOfWeek

class TodoConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromRepeatPattern(value: String?): RepeatPattern? {
        if (value == null) return null
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val map: Map<String, Any> = gson.fromJson(value, type)
        // The days are stored as a nested JSON array string
        val daysOfWeek = (map["daysOfWeek"] as? String ?: "[]").let {
            val daysType = object : TypeToken<List<String>>() {}.type
            // A missing daysOfWeek entry falls back to "[]", which gives an empty set. A name that
            // is not a DayOfWeek constant makes valueOf throw.
            gson.fromJson<List<String>>(it, daysType).map { DayOfWeek.valueOf(it) }.toSet()
        }
        return RepeatPattern(
            type = RepeatType.valueOf(map["type"] as String),
            interval = (map["interval"] as Double).toInt(),
            daysOfWeek = daysOfWeek,
            // Gson reads untyped numbers as Double
            endDate = (map["endDate"] as? Number)?.toLong()
        )
    }

    @TypeConverter
    fun toRepeatPattern(pattern: RepeatPattern?): String? {
        if (pattern == null) return null
        // Days are stored by enum name, so MONDAY and FRIDAY become the string ["MONDAY","FRIDAY"]
        // inside the outer object.
        val map = mapOf(
            "type" to pattern.type.name,
            "interval" to pattern.interval,
            "daysOfWeek" to gson.toJson(pattern.daysOfWeek.map { it.name }),
            "endDate" to pattern.endDate
        )
        return gson.toJson(map)
    }
}
