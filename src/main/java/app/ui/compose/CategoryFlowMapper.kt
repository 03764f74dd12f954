/*
 * Maps each date from source to a tab title as it is collected, in the collector's coroutine,
 * emitting exactly one title per date.
 */
package app.ui.compose

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The title of the stats tabs for the selected date: kind 1 the seven days ending on it, 2 the day,
 * 3 the month, any other kind the year.
 */
class CategoryFlowMapper(private val source: Flow<LocalDate>, private val kind: Int) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { date ->
            val today = LocalDate.now()
            collector.emit(
                when (kind) {
                    // Six days back through the date itself makes seven days: a selection on the
                    // 10th gives the 4th to the 10th, each as MM/dd.
                    1 -> if (date == today) "近一周" else "${date.minusDays(6).format(DAY)} - ${date.format(DAY)}"
                    2 -> if (date == today) "今天" else if (date == today.minusDays(1)) "昨天" else date.format(DAY)
                    // The year is compared too, so the same month one year back shows its year and
                    // month rather than this month.
                    3 -> if (date.year == today.year && date.month == today.month) "本月" else "${date.year}年${date.monthValue}月"
                    else -> if (date.year == today.year) "今年" else "${date.year}年"
                }
            )
        }
    }

    private companion object {
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd")
    }
}
