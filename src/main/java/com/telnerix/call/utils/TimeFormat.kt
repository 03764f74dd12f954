/*
 * Splits seconds into hours, minutes and seconds, e.g. 75 gives 01:15 and 3725 gives 01:02:05.
 */
package com.telnerix.call.utils

/**
 * 秒数格式化为 mm:ss，满一小时为 hh:mm:ss
 */
fun Int.formatTime(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) "%02d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
}
