/*
 * Date helpers for the older screens: today's date, a LocalDate as month and day, minute counts as
 * hour-and-minute text, and a lenient parse of server dates. Under an hour only minutes show, e.g.
 * 45 gives 45分钟 and 125 gives 2小时5分钟.
 */
package com.telnerix.call.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * 旧版本的日期工具：日期字符串统一为 yyyy-MM-dd。
 */
object DateUtils {
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val MONTH_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("MM-dd")

    /**
     * Builds a new formatter on each call and reads today's date in the device's default zone.
     */
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    fun getCurrentDate(): String = today()

    fun format(date: LocalDate): String = date.format(MONTH_DAY)

    /** 分钟数转“x小时y分钟”（BarChartForAppActivity 传分钟） */
    fun formatDuration(minutes: Int): String =
        if (minutes / 60 > 0) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
}

/** Reads the date at the start of a server time text (yyyy-MM-dd...); null when it has none. */
fun toLocalDate(text: String): LocalDate? =
    runCatching { LocalDate.parse(text.take(10)) }.getOrNull()
