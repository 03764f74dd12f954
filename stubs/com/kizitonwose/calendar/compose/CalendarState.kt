// Stand-in for the Calendar library's month-calendar state (com.kizitonwose.calendar, not served): the
// called members only: the months shown, the first day of the week, the first visible month, and its
// Saver, which keeps them across configuration changes.
package com.kizitonwose.calendar.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * Ignores visibleItemState and keeps no scroll position, so a restore shows firstVisibleMonth,
 * while the library's state also keeps the list's scroll index and offset.
 */
class CalendarState(
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstDayOfWeek: DayOfWeek,
    firstVisibleMonth: YearMonth,
    outDateStyle: OutDateStyle,
    @Suppress("UNUSED_PARAMETER") visibleItemState: Any?,
) {
    var startMonth by mutableStateOf(startMonth)
    var endMonth by mutableStateOf(endMonth)
    var firstDayOfWeek by mutableStateOf(firstDayOfWeek)
    var firstVisibleMonth by mutableStateOf(firstVisibleMonth)
    var outDateStyle by mutableStateOf(outDateStyle)

    companion object {
        @JvmField
        val Saver: Saver<CalendarState, Any> = listSaver(
            save = { listOf(it.startMonth, it.endMonth, it.firstDayOfWeek, it.firstVisibleMonth, it.outDateStyle) },
            restore = {
                CalendarState(it[0] as YearMonth, it[1] as YearMonth, it[2] as DayOfWeek, it[3] as YearMonth, it[4] as OutDateStyle, null)
            },
        )
    }
}
