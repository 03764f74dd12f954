/*
 * Returns a callback that sets the selected date to baseDate plus an offset in days and ignores
 * its Float argument.
 */
package unnamed

import androidx.compose.runtime.MutableState

import java.time.LocalDate

// 按天数偏移基准日期并更新选中日期，但不会超过今天
fun selectDayOffset(baseDate: LocalDate, selectedDate: MutableState<LocalDate>): (Int, Float) -> Unit = { offset, _ ->
    val newDate = baseDate.plusDays(offset.toLong())
    if (!newDate.isAfter(LocalDate.now())) {
        // Only today or earlier is written, so a future date leaves the selection unchanged.
        selectedDate.value = newDate
    }
}
