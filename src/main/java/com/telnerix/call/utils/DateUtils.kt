package com.telnerix.call.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object DateUtils {
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /** Today as yyyy-MM-dd */
    fun today(): String = LocalDate.now().format(DATE_FORMATTER)

    fun getCurrentDate(): String = today()

    fun format(date: LocalDate): String = date.format(DATE_FORMATTER)

    /** 分钟数转成 "x小时y分钟" */
    fun formatDuration(minutes: Int): String =
        if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
}

/** Reads the date at the start of a server time text (yyyy-MM-dd...); null when it has none. */
fun toLocalDate(text: String): LocalDate? =
    runCatching { LocalDate.parse(text.take(10), DateUtils.DATE_FORMATTER) }.getOrNull()
