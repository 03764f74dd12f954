package app.focus

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import calendar.CalendarDayData
import com.telnerix.call.ui.focus.FocusStatsViewModel

import java.time.YearMonth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 日期选择处理器
 */
class DatePickedHandler(
    private val viewModel: FocusStatsViewModel,
    private val showState: MutableState<Boolean>,
    private val action: Int
) : Function1<Any?, Unit> {
    /**
     * The runtime type of value must match action: 0 takes YearMonth, 1 takes Int, and any other
     * takes CalendarDayData. A mismatch throws before the picker closes. launch returns at once, so
     * the picker closes without waiting for the load.
     */
    override fun invoke(value: Any?): Unit {
        when (action) {
            0 -> {
                // 月份选择
                val month = value as YearMonth
                viewModel.viewModelScope.launch { viewModel.loadMonthBars(month) }
                showState.value = false
                return Unit
            }
            1 -> {
                // 年份选择
                val year = value as Int
                viewModel.viewModelScope.launch { viewModel.loadYearBars(year) }
                showState.value = false
                return Unit
            }
            else -> {
                // 日期选择
                val selectedDate = value as CalendarDayData
                val date = selectedDate.date
                // Only the date branch moves to Dispatchers.IO. Month and year use the scope's
                // dispatcher.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadDayStats(date) }
                showState.value = false
                return Unit
            }
        }
    }
}
