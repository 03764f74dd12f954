/*
 * Writes to-dos into the device calendar through the CalendarContract provider. addTaskToCalendar
 * picks a writable calendar, inserts the event built by eventValues, adds an RRULE from a
 * RepeatPattern, and adds an alert row; the returned event id is what the update and delete
 * methods later take. Recurring events store DURATION instead of DTEND on both insert and update.
 * Every LocalDateTime is read in the device's default time zone.
 */
package com.telnerix.call.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.RepeatType
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * 系统日历：把待办写入设备日历（CalendarContract），在开始时间提醒。
 */
class CalendarManager(private val context: Context) {

    /**
     * 返回新日程的 id，没有可写的日历时返回 -1。
     */
    fun addTaskToCalendar(
        title: String?,
        description: String?,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        isAllDay: Boolean,
        repeatPattern: RepeatPattern?
    ): Long {
        // With no visible calendar at contributor access or higher, nothing is inserted and -1 is
        // returned.
        val calendarId = findCalendarId() ?: return -1L
        val values = eventValues(title, description, startTime, endTime, isAllDay)
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        toRRule(repeatPattern)?.let { rule ->
            // 重复日程用 DURATION 代替 DTEND
            values.remove(CalendarContract.Events.DTEND)
            // The duration is in whole minutes, so 09:00 to 10:30 gives PT90M and any seconds are
            // dropped.
            values.put(CalendarContract.Events.DURATION, "PT${java.time.Duration.between(startTime, endTime).toMinutes()}M")
            values.put(CalendarContract.Events.RRULE, rule)
        }
        // A null insert URI also returns -1, before any reminder row is written.
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return -1L
        val eventId = ContentUris.parseId(uri)
        // 开始时提醒
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        return eventId
    }

    fun updateTaskInCalendar(
        eventId: Long,
        title: String?,
        description: String?,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        isAllDay: Boolean
    ): Boolean {
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        val values = eventValues(title, description, startTime, endTime, isAllDay)
        // The stored RRULE decides the case; a missing row or a null rule counts as one-off, and
        // the update keeps DTEND.
        val isRecurring = context.contentResolver.query(uri, arrayOf(CalendarContract.Events.RRULE), null, null, null)
            ?.use { it.moveToFirst() && !it.isNull(0) } == true
        if (isRecurring) {
            // 重复日程用 DURATION 代替 DTEND
            values.remove(CalendarContract.Events.DTEND)
            values.put(CalendarContract.Events.DURATION, "PT${java.time.Duration.between(startTime, endTime).toMinutes()}M")
        }
        // True when at least one row changed; the RRULE is not part of these values, so it stays
        // as stored.
        return context.contentResolver.update(uri, values, null, null) > 0
    }

    fun deleteTaskFromCalendar(eventId: Long): Boolean {
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        // False when no event with this id was removed.
        return context.contentResolver.delete(uri, null, null) > 0
    }

    private fun eventValues(
        title: String?,
        description: String?,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        isAllDay: Boolean
    ) = ContentValues().apply {
        put(CalendarContract.Events.TITLE, title)
        put(CalendarContract.Events.DESCRIPTION, description)
        put(CalendarContract.Events.DTSTART, toMillis(startTime))
        put(CalendarContract.Events.DTEND, toMillis(endTime))
        put(CalendarContract.Events.ALL_DAY, if (isAllDay) 1 else 0)
        // Uses the same default zone as toMillis, so DTSTART and DTEND agree with the stored zone.
        put(CalendarContract.Events.EVENT_TIMEZONE, ZoneId.systemDefault().id)
        put(CalendarContract.Events.HAS_ALARM, 1)
    }

    // 第一个可见、可写的日历
    private fun findCalendarId(): Long? = context.contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        arrayOf(CalendarContract.Calendars._ID),
        "${CalendarContract.Calendars.VISIBLE} = ? AND ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
        arrayOf("1", CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
        null
    )?.use { if (it.moveToFirst()) it.getLong(0) else null }

    private fun toMillis(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    companion object {
        // Takes the first two letters of the enum name, e.g. MONDAY gives MO.
        @JvmStatic
        fun toRRuleDay(day: DayOfWeek): String = day.name.take(2)

        fun toRRule(pattern: RepeatPattern?): String? {
            // Null or NONE means a one-off event, so the caller keeps DTEND and writes no RRULE.
            if (pattern == null || pattern.type == RepeatType.NONE) return null
            // FREQ is the RepeatType name itself, e.g. WEEKLY with interval 2 gives
            // FREQ=WEEKLY;INTERVAL=2.
            val rule = StringBuilder("FREQ=${pattern.type.name};INTERVAL=${pattern.interval}")
            if (pattern.type == RepeatType.WEEKLY && pattern.daysOfWeek.isNotEmpty()) {
                // Days are sorted in DayOfWeek order, so FRIDAY and MONDAY become BYDAY=MO,FR.
                rule.append(";BYDAY=").append(pattern.daysOfWeek.sorted().joinToString(",") { toRRuleDay(it) })
            }
            pattern.endDate?.let {
                // endDate is epoch millis, written as a UTC time with the Z suffix.
                rule.append(";UNTIL=").append(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").format(Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC)))
            }
            return rule.toString()
        }
    }
}
