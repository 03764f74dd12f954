/*
 * Two-argument callback whose kind selects one of several unrelated jobs: logging failures,
 * delegating to coroutine-library helpers, ordering collections, and building saved-state lists
 * for calendar states. Each branch casts its arguments to the types it needs, so a mismatched
 * argument throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.todo

import app.limit.ui2.AppLogger
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import com.telnerix.call.data.TodoCollection
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector

class SwitchFunction2(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0, 1 and 2 differ only in the fixed prefix logged before the error message; a
            // null message appends the text null. p1 is unused.
            val e = p2 as Throwable
            AppLogger.error("\u66f4\u65b0\u5408\u96c6\u5931\u8d25: " + e.message)
            Unit
        }
        1 -> {
            val e = p2 as Throwable
            AppLogger.error("\u66f4\u65b0\u4efb\u52a1\u72b6\u6001\u5931\u8d25: " + e.message)
            Unit
        }
        2 -> {
            val e = p2 as Throwable
            AppLogger.error("\u5220\u9664\u5408\u96c6\u5931\u8d25: " + e.message)
            Unit
        }
        // Kinds 3 to 9 pass both arguments straight to library helpers and return whatever those
        // helpers return.
        3 -> { CombinedContext.B4yQp(p1 as String, p2 as CoroutineContext.Element) }
        4 -> { CoroutineContext.DefaultImpls.a9fZx(p1 as CoroutineContext, p2 as CoroutineContext.Element) }
        5 -> { CoroutineContextKt.c3T8v(p1 as Boolean, p2 as CoroutineContext.Element) }
        6 -> { CoroutineContextKt.B4yQp(p1 as CoroutineContext, p2 as CoroutineContext.Element) }
        7 -> { ConcurrentWeakMap.a9fZx(p1, p2) }
        8 -> { ConcurrentWeakMap.B4yQp(p1, p2) }
        9 -> { SafeCollector.a9fZx(p1 as Int, p2 as CoroutineContext.Element) }
        10 -> {
            // “今日”合集排在最前，其余按 sortOrder 排序
            val collection = p1 as TodoCollection
            val other = p2 as TodoCollection
            // Comparator result: the collection with the fixed name sorts first and the rest go by
            // ascending sortOrder. For example, sortOrder 3 against 1 gives a positive value, so
            // the collection with 1 comes first.
            when {
                collection.name == "\u4eca\u65e5" -> -1
                other.name != "\u4eca\u65e5" -> collection.sortOrder.compareTo(other.sortOrder)
                else -> 1
            }
        }
        11 -> {
            // Same ordering as kind 10.
            val collection = p1 as TodoCollection
            val other = p2 as TodoCollection
            when {
                collection.name == "\u4eca\u65e5" -> -1
                other.name != "\u4eca\u65e5" -> collection.sortOrder.compareTo(other.sortOrder)
                else -> 1
            }
        }
        12 -> {
            val e = p2 as Throwable
            // Kinds 12 and 13 are identical: printStackTrace writes the trace to standard error,
            // and the branch returns Unit.
            val unit = e.printStackTrace()
            AppLogger.log(unit.toString(), "call_log_debug")
            unit
        }
        13 -> {
            val e = p2 as Throwable
            val unit = e.printStackTrace()
            AppLogger.log(unit.toString(), "call_log_debug")
            unit
        }
        14 -> {
            // CalendarState 的 listSaver 保存项
            val state = p2 as CalendarState
            val listState = state.listState
            // The list is positional, so a reader restoring from it by index depends on this exact
            // element order; adding or moving an entry shifts every later index.
            listOf(
                state.startMonth,
                state.endMonth,
                state.firstVisibleMonth.yearMonth,
                state.firstDayOfWeek,
                state.outDateStyle,
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset
            )
        }
        15 -> {
            val state = p2 as HeatMapCalendarState
            val listState = state.listState
            // Same layout as kind 14 without outDateStyle, so the two scroll values sit one index
            // lower.
            listOf(
                state.startMonth,
                state.endMonth,
                state.firstVisibleMonth.yearMonth,
                state.firstDayOfWeek,
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset
            )
        }
        16 -> {
            val state = p2 as WeekCalendarState
            val listState = state.listState
            // first() throws NoSuchElementException if the first visible week has no days;
            // otherwise the saved value is that week's first date.
            listOf(
                state.startDate,
                state.endDate,
                state.firstVisibleWeek.days.first().date,
                state.firstDayOfWeek,
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset
            )
        }
        else -> {
            // Any kind outside 0 to 16 lands here and expects a YearCalendarState in p2; the
            // layout matches kind 14, with years in place of months.
            val state = p2 as YearCalendarState
            val listState = state.listState
            listOf(
                state.startYear,
                state.endYear,
                state.firstVisibleYear.year,
                state.firstDayOfWeek,
                state.outDateStyle,
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset
            )
        }
    }
}
