/*
 * Converts list, set and time-range fields to and from JSON strings with Gson so Room can store
 * each in one column. Every from/to pair must stay mirrored, because each reader expects exactly
 * the shape its writer produces.
 */
package com.telnerix.call.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Veritabanı için tip dönüşümleri
 */
class LimitConverters {
    private val gson = Gson()
    private val timeFormatter = DateTimeFormatter.ISO_LOCAL_TIME

    @TypeConverter
    fun fromStringList(value: String?): List<String> {
        if (value == null) return emptyList()
        
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun toStringList(list: List<String>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromDayOfWeekSet(value: String?): Set<DayOfWeek> {
        // Unlike the string-list reader, an empty string also yields an empty set here.
        if (value.isNullOrEmpty()) return emptySet()
        
        val type = object : TypeToken<List<String>>() {}.type
        val list: List<String> = gson.fromJson(value, type)
        // DayOfWeek.valueOf throws on any unknown name, and repeated names collapse into one
        // entry.
        return list.map { DayOfWeek.valueOf(it) }.toSet()
    }

    @TypeConverter
    fun toDayOfWeekSet(days: Set<DayOfWeek>): String {
        val list = days.map { it.name }
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromTimeRangeList(value: String?): List<TimeRange> {
        if (value == null) return emptyList()
        
        val type = object : TypeToken<List<Map<String, Any>>>() {}.type
        val list: List<Map<String, Any>> = gson.fromJson(value, type)
        
        return list.map { map ->
            val allowedDays = (map["allowedDays"] as? String ?: "[]").let {
                val daysList: List<String> = gson.fromJson(it, object : TypeToken<List<String>>() {}.type)
                daysList.map { day -> DayOfWeek.valueOf(day) }.toSet()
            }
            
            // A missing startTime or endTime fails the String cast; a missing id gets a new random
            // UUID on every read.
            TimeRange(
                startTime = LocalTime.parse(map["startTime"] as String, timeFormatter),
                endTime = LocalTime.parse(map["endTime"] as String, timeFormatter),
                allowedDays = allowedDays,
                id = (map["id"] as? String) ?: UUID.randomUUID().toString()
            )
        }
    }

    @TypeConverter
    fun toTimeRangeList(ranges: List<TimeRange>): String {
        val list = ranges.map { range ->
            mapOf(
                "startTime" to range.startTime.format(timeFormatter),
                "endTime" to range.endTime.format(timeFormatter),
                "allowedDays" to gson.toJson(range.allowedDays.map { it.name }),
                "id" to range.id
            )
        }
        return gson.toJson(list)
    }
}
