/*
 * Adapts three observed states into one lazy-list item that shows the month overview card.
 * Previous and next clicks become view model date selections one month apart.
 */
package app.usage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telnerix.call.model.MonthlyStats
import com.telnerix.call.ui.appusage.MonthUsageViewModel

import java.time.LocalDate

class MonthlyStatsItemContent(
    private val viewModel: MonthUsageViewModel,
    private val monthState: State<LocalDate>,
    private val statsState: State<MonthlyStats?>,
    private val titleState: State<String>,
    private val selectedMonth: MutableState<LocalDate>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val stats = statsState.value
        val title = titleState.value
        val month = monthState.value
        // The step handlers reread monthState at click time rather than using the captured month,
        // so they always step from the latest month.
        MonthlyOverviewCard(
            stats = stats,
            title = title,
            month = month,
            onOpen = { selectedMonth.value },
            onPrev = { viewModel.onDateSelected(monthState.value.minusMonths(1)) },
            onNext = { viewModel.onDateSelected(monthState.value.plusMonths(1)) }
        )
    }
}
