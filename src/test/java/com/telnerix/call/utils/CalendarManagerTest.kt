/*
 * Runs CalendarManager against an in-memory ContentProvider registered under the calendar
 * authority, then reads back what reached it. Any query on the provider answers with one calendar
 * whose id is 1. insert sorts values into events or reminders by uri path, while update and delete
 * act only on events, using the id at the end of the uri. The test adds a weekly repeating event,
 * renames and moves it, then deletes it.
 */
package com.telnerix.call.utils

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.RepeatType
import java.time.DayOfWeek
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The device's calendar provider: one writable calendar, events and reminders kept in memory. */
class DeviceCalendarProvider : ContentProvider() {
    /**
     * Keys grow with the map size, so the first event is stored under 1 and its returned uri ends
     * in 1.
     */
    val events = mutableMapOf<Long, ContentValues>()
    val reminders = mutableListOf<ContentValues>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * Projection, selection and sort are ignored, and every query yields a single row with _ID 1.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf(1L)) }
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Paths starting with /reminders go to the list and all other paths are events. The
        // returned id is the new count, for example 1 for the first event.
        if (uri.path!!.startsWith("/reminders")) reminders += values!! else events[events.size + 1L] = values!!
        return ContentUris.withAppendedId(uri, if (uri.path!!.startsWith("/reminders")) reminders.size.toLong() else events.size.toLong())
    }
    /**
     * Merges the new values into the stored event and reports 1 row, or 0 when no event has that
     * id.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        events[ContentUris.parseId(uri)]?.let { it.putAll(values); 1 } ?: 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) =
        if (events.remove(ContentUris.parseId(uri)) != null) 1 else 0
}

@RunWith(RobolectricTestRunner::class)
class CalendarManagerTest {
    @Test
    fun taskEventReachesTheCalendarProvider() {
        // Registering under CalendarContract.AUTHORITY makes the resolver send CalendarManager's
        // calls to this provider.
        val calendar = Robolectric.buildContentProvider(DeviceCalendarProvider::class.java)
            .create(ProviderInfo().apply { authority = CalendarContract.AUTHORITY }).get()
        val manager = CalendarManager(ApplicationProvider.getApplicationContext())
        val start = LocalDateTime.of(2026, 3, 2, 9, 0)

        val id = manager.addTaskToCalendar("晨跑", "公园", start, start.plusHours(1), false,
            RepeatPattern(RepeatType.WEEKLY, 1, setOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)))
        assertEquals("晨跑", calendar.events[id]!!.getAsString(CalendarContract.Events.TITLE))
        // Monday and Friday every week become BYDAY=MO,FR with INTERVAL=1.
        assertEquals("FREQ=WEEKLY;INTERVAL=1;BYDAY=MO,FR", calendar.events[id]!!.getAsString(CalendarContract.Events.RRULE))
        // Exactly one reminder is inserted, and it points at the new event's id.
        assertEquals(id, calendar.reminders.single().getAsLong(CalendarContract.Reminders.EVENT_ID))

        // The new times are ten and eleven hours after 09:00, that is 19:00 to 20:00; only the
        // title is checked.
        manager.updateTaskInCalendar(id, "夜跑", null, start.plusHours(10), start.plusHours(11), false)
        assertEquals("夜跑", calendar.events[id]!!.getAsString(CalendarContract.Events.TITLE))
        manager.deleteTaskFromCalendar(id)
        // Deleting the only event leaves the map empty.
        assertEquals(0, calendar.events.size)
    }
}
