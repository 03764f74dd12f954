/*
 * Shared date formatters plus duration text; milliseconds are cut to whole minutes before
 * DateUtils formats them, e.g. 5,430,000 ms gives 90 minutes, which is 1小时30分钟.
 */
package com.telnerix.call.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtils {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    val defaultDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /** 毫秒转“x小时y分钟” */
    fun formatDuration(millis: Long): String = DateUtils.formatDuration((millis / 60_000).toInt())
}

/** 毫秒时间转“yyyy-MM-dd” */
fun Long.formatDate(): String = DateFormatUtils.dateFormat.format(java.util.Date(this))

/** 毫秒转“x小时y分钟” */
fun Long.formatDuration(): String = DateFormatUtils.formatDuration(this)
