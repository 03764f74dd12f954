/*
 * Performs one focus-statistics step chosen by a fixed case index, working directly on the view
 * model's state flow and loaders. The forward steps (cases 1–3) are capped at the current day,
 * month or year, while the backward steps (4–6) have no lower bound. Only the day steps write the
 * new value into statsState themselves; the month and year steps just pass the new value to their
 * loader.
 */
package app.focus

import app.ui.compose.FlowDispatcher
import com.telnerix.call.ui.focus.FocusStatsViewModel
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.time.YearMonth

/**
 * Runs one of the focus statistics actions, chosen by [caseIndex]:
 * collecting all items, stepping the day, month or year forward or back,
 * or reloading every statistic.
 */
class FocusStatsAction(
    private val viewModel: FocusStatsViewModel,
    private val caseIndex: Int
) {

    suspend fun run() {
        when (caseIndex) {

            // collect suspends until the flow completes, and each emitted list goes to a
            // FlowDispatcher built with case 5, so run only returns after that.
            0 -> viewModel.focusRecordDao.getAllFocusItems().collect(
                FlowDispatcher(viewModel, 5)
            )

            1 -> {
                val newDate = viewModel.statsState.value.selectedDate.plusDays(1)
                // If today is selected, the next day is after today, so nothing changes; if
                // yesterday is selected, the selection moves to today and its stats load.
                if (!newDate.isAfter(LocalDate.now())) {
                    viewModel.statsState.update { it.copy(selectedDate = newDate) }
                    viewModel.loadDayStats(newDate)
                }
            }

            2 -> {
                val nextMonth =
                    viewModel.statsState.value.selectedMonth.plusMonths(1)
                if (!nextMonth.isAfter(java.time.YearMonth.now())) {
                    viewModel.loadMonthBars(nextMonth)
                }
            }

            3 -> {
                val nextYear =
                    viewModel.statsState.value.selectedYear + 1
                // With the current year Y, a selected year of Y−1 loads Y, while a selected year
                // of Y gives Y+1, which is skipped.
                if (nextYear <= java.time.LocalDate.now().year) {
                    viewModel.loadYearBars(nextYear)
                }
            }

            4 -> {
                val prevDate =
                    viewModel.statsState.value.selectedDate.minusDays(1)
                viewModel.statsState.update { it.copy(selectedDate = prevDate) }
                viewModel.loadDayStats(prevDate)
            }

            5 -> {
                val prevMonth =
                    viewModel.statsState.value.selectedMonth.minusMonths(1)
                viewModel.loadMonthBars(prevMonth)
            }

            6 -> {
                val prevYear =
                    viewModel.statsState.value.selectedYear - 1
                viewModel.loadYearBars(prevYear)
            }


            else -> {
                // Reload every statistic, reading the current state before each step
                val state = viewModel.statsState

                // Any caseIndex outside 0–6, including negative values, reaches this branch.
                viewModel.loadTotals()
                viewModel.loadDayStats(state.value.selectedDate)
                viewModel.loadSelectionStats(state.value.selectedPeriod)
                viewModel.loadHourlyStats()
                viewModel.loadMonthBars(state.value.selectedMonth)
                viewModel.loadYearBars(state.value.selectedYear)
                viewModel.loadDayColors()

            }
        }
    }

}
