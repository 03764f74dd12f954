/*
 * A serializable start and end clock time in hours and minutes.
 */
package app.store

import kotlinx.serialization.Serializable

@Serializable
data class TimeRange2(
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int,
) {
    /**
     * Each part is zero-padded to two digits: (9, 5, 17, 30) gives "09:05 - 17:30".
     */
    override fun toString(): String = String.format("%02d:%02d", startHour, startMinute) +
            " - " +
            String.format("%02d:%02d", endHour, endMinute)
}
