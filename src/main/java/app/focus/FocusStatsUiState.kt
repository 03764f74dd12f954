/*
 * Holds one immutable snapshot of focus statistics for display: all-time totals, counts and times
 * for the selected day next to the previous day with their change rates, chart series for the
 * selected period, week, month and year, and a colour per date.
 */
package app.focus

import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.PieChartData
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import java.time.LocalDate
import java.time.YearMonth

/**
 * As a data class it gets structural equals and copy, so changing any one field means copying and
 * yields an unequal instance.
 */
data class FocusStatsUiState(
    val totalFocusCount: Int,
    val totalFocusTime: Int,
    val completedFocusCount: Int,
    val selectedDate: LocalDate,
    val dailyFocusCount: Int,
    val dailyFocusTime: Int,
    val dailyCompletedCount: Int,
    val previousDayFocusTime: Int,
    val focusTimeChangeRate: Float,
    val previousDayFocusCount: Int,
    val focusCountChangeRate: Float,
    val previousDayCompletedCount: Int,
    val completedCountChangeRate: Float,
    val selectedPeriod: DateSelection,
    val categoryDistribution: List<PieChartData>,
    val weeklyDistribution: List<BarChartData>,
    val selectedMonth: YearMonth,
    val monthlyDistribution: List<BarChartData>,
    val selectedYear: Int,
    val yearlyDistribution: List<BarChartData>,
    val focusDatesWithColors: Map<LocalDate, Int>
)
