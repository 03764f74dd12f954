/*
 * Turns durations given in milliseconds or minutes into the short Chinese strings the limit
 * screens show. The millisecond forms truncate to whole seconds, and the forms without seconds
 * fall back to the localized not-set string when nothing is left to show.
 */
package app.limit.ui2

import com.telnerix.call.R

/**
 * Milliseconds are truncated to whole seconds. For example, 3_725_000 ms is 3725 s, which gives
 * "1小时2分5秒", and anything under 1000 ms gives "0秒".
 */
internal fun formatDurationHms(durationMs: Long): String {
    val totalSeconds = durationMs / 1000
    val minutes = totalSeconds / 60
    val hours = minutes / 60

    val displayMinutes = minutes % 60
    val displaySeconds = totalSeconds % 60

    // Leading zero units are dropped, but inner zeros are kept: 65_000 ms gives "1分5秒", while
    // 3_600_000 ms gives "1小时0分0秒".
    return when {
        hours > 0 -> "${hours}小时${displayMinutes}分${displaySeconds}秒"
        displayMinutes > 0 -> "${displayMinutes}分${displaySeconds}秒"
        else -> "${displaySeconds}秒"
    }
}

/**
 * Seconds are dropped, so anything under 60_000 ms shows the not-set text. For example, 5_400_000
 * ms is 90 min, which gives "1小时30分".
 */
internal fun formatDurationHhMm(durationMs: Long): String{
    // Integer division truncates at each step, so 5_459_999 ms is 5459 s and 90 minutes, which
    // still gives "1小时30分".
    val totalSeconds = durationMs / 1000
    val minutes = totalSeconds / 60
    val hours = minutes / 60

    val displayMinutes = minutes % 60
    AppLogger.d("formatHHmm value $durationMs 秒")
    return when {
        hours > 0 -> "${hours}小时${displayMinutes}分"
        displayMinutes > 0 -> "${displayMinutes}分"
        else -> StringResources.getString(R.string.not_set)
    }
}

/**
 * Minutes are not folded into hours, so 3_725_000 ms gives "62:05". The width of 2 is a minimum,
 * and longer values are not cut.
 */
internal fun formatMinutesSeconds(durationMs: Long): String {
    // Negative input yields negative parts, so -65_000 ms gives "-1:-5".
    var totalSeconds = durationMs / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60

    return "%02d:%02d".format(minutes, seconds)
}

/**
 * Hours are shown even when the minutes are zero, so 120 gives "2小时0分" and 135 gives "2小时15分".
 * Zero or less falls through to the not-set text.
 */
internal fun formatMinutesShort(minutes: Int): String {
    val hours = minutes / 60
    val mins = minutes % 60
    return when {
        hours > 0 -> "${hours}小时${mins}分"
        mins > 0 -> "${mins}分"
        else -> StringResources.getString(R.string.not_set)
    }
}

/**
 * Follows the same rules as formatMinutesShort: 59 gives "59分" and 60 gives "1小时0分". A negative
 * value gives the not-set text, because hours and mins are then zero or below.
 */
internal fun formatMinutesLong(minutes: Int): String {
    val hours = minutes / 60
    val mins = minutes % 60
    return when {
        hours > 0 -> "${hours}小时${mins}分"
        mins > 0 -> "${mins}分"
        else -> StringResources.getString(R.string.not_set)
    }
}
