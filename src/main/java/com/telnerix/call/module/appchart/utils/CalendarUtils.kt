/*
 * Converts between millisecond timestamps and calendar fields, and builds day, week and year
 * ranges around the current date. The Calendar helpers use the default time zone and locale. Week
 * ranges treat Monday as the first day.
 */
package com.telnerix.call.module.appchart.utils

import android.os.Build

import androidx.annotation.RequiresApi

import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CalendarUtils {
    // 返回 Calendar 从毫秒数
    fun getCalendarFormInMillis(millis: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return calendar
    }

    // 返回 DAY_OF_MONTH 从毫秒数
    fun getDayOfMonthFormInMillis(millis: Long): Int {
        val calendar = getCalendarFormInMillis(millis)
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    // 返回 HOUR_OF_DAY 从毫秒数
    fun getHourOfDayFormInMillis(millis: Long): Int {
        val calendar = getCalendarFormInMillis(millis)
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    // 拿到当前一天的某个小时的起始毫秒数
    fun getMillisForHourBegin(hour: Int): Long {
        // Uses today's date; milliseconds are not cleared, so the result keeps the current
        // millisecond.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.timeInMillis
    }

    // 获取当前周的开始时间（周一）的毫秒数
    fun getMillisForWeekBegin(): Long {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(year, month, day, 0, 0, 0)
        // Millisecond is left as is; the week is taken to start on Monday.
        calendar.firstDayOfWeek = Calendar.MONDAY
        // With firstDayOfWeek set to Monday first, Monday is looked up within the current
        // Monday-to-Sunday week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return calendar.timeInMillis
    }

    // 获取当前周的开始时间和结束时间
    fun getCurrentWeekDates(): Pair<Date, Date> {
        val now = Date()
        val calendar = Calendar.getInstance()
        // Time of day is kept, so both returned dates carry the current clock time rather than
        // midnight.
        calendar.time = now
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 设置当前时间为周开始的日期
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val startOfWeek = calendar.time.clone() as Date

        // 设置当前时间为周结束的日期
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        val endOfWeek = calendar.time.clone() as Date

        return Pair(startOfWeek, endOfWeek)
    }

    /**
     * Needs API 26 because it uses java.time.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getWeeksOfYearSoFar(): List<Pair<LocalDate, LocalDate>> {
        val currentDate = LocalDate.now()
        val startOfYear = LocalDate.of(currentDate.year, 1, 1)
        val weekOfYears = mutableListOf<Pair<LocalDate, LocalDate>>()

        // 获取星期的第一天，这里假设是周一
        val weekFields = WeekFields.of(Locale.CHINA)
        val firstDayOfWeek = weekFields.firstDayOfWeek

        // Moves to that weekday inside the Monday-based week containing January 1, which can land
        // in the previous December; e.g. a Wednesday January 1 gives the Monday two days before.
        var weekStart = startOfYear.with(firstDayOfWeek)
        // Includes the week containing today, so the last pair can end after today.
        while (weekStart.isBefore(currentDate) || weekStart.isEqual(currentDate)) {
            val weekEnd = weekStart.plusDays(6)
            weekOfYears.add(Pair(weekStart, weekEnd))
            weekStart = weekEnd.plusDays(1) // 转到下一周的开头
        }

        return weekOfYears
    }

}
