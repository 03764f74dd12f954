package app.limit.ui2

import com.telnerix.call.R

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

internal fun formatMinutesLong(minutes: Int): String {
    val hours = minutes / 60
    val mins = minutes % 60
    return when {
        hours > 0 -> "${hours}小时${mins}分"
        mins > 0 -> "${mins}分"
        else -> StringResources.getString(R.string.not_set)
    }
}
