/*
 * Steps the view model's selected month back or forward, always to the first day of that month,
 * reading the current month from the supplied State.
 */
package app.usage

import androidx.compose.runtime.State
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import java.time.LocalDate

class MonthChangeAction(
    private val viewModel: MonthUsageViewModel,
    private val selectedMonth: State<LocalDate>,
) {
    fun previous() {
        val newMonth = selectedMonth.value.minusMonths(1).withDayOfMonth(1)
        viewModel.selectedMonth.value = newMonth
    }

    fun next() {
        val newMonth = selectedMonth.value.plusMonths(1).withDayOfMonth(1)
        // Forward steps stop at the current month, because the first day of next month is always
        // after today.
        if (!newMonth.isAfter(LocalDate.now())) {
            viewModel.selectedMonth.value = newMonth
        }
    }
}
