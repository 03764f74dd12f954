/*
 * Picks which stats card to draw in a lazy list item from an integer kind: 0 gives the pie chart,
 * 1 the monthly card, 2 the weekly card, and any other value the yearly card. The state's value is
 * cast to the type that card needs, so kind and state contents must agree.
 */
package app.usage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnerix.call.model.MonthlyStats
import com.telnerix.call.model.WeeklyStats
import com.telnerix.call.model.YearlyStats

/**
 * Renders one of the stats-card sub-composables inside a `LazyColumn` `item{}` block.
 */
class StatsItemRenderer(
    private val state: State<Any>,
    private val kind: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LazyItemScope.Content() {
        when (kind) {
            0 -> AppUsagePieChart(state.value as List<Nothing>)
            1 -> MonthlyAppUsageCard(state.value as MonthlyStats)
            2 -> WeeklyAppUsageCard(state.value as WeeklyStats)
            else -> YearlyAppUsageCard(state.value as YearlyStats)
        }
    }
}
