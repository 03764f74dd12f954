package app.focus

import androidx.lifecycle.viewModelScope
import com.telnerix.call.ui.focus.FocusStatsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel 协程启动操作
 */
class ViewModelLaunchAction(
    private val viewModel: FocusStatsViewModel,
    private val action: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Codes 0, 1, 2 and any unknown value run on Dispatchers.IO. Codes 3 and 4 use the scope's
        // own dispatcher. Every job is cancelled when the view model's scope ends. Each steps the
        // shown day, month or year back (0, 1, 3) or forward (5, 2, 4) from the current state.
        val state = viewModel.uiState.value
        when (action) {
            0 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadDayStats(state.selectedDate.minusDays(1)) }
                return Unit
            }
            1 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadMonthBars(state.selectedMonth.minusMonths(1)) }
                return Unit
            }
            2 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadMonthBars(state.selectedMonth.plusMonths(1)) }
                return Unit
            }
            3 -> {
                viewModel.viewModelScope.launch { viewModel.loadYearBars(state.selectedYear - 1) }
                return Unit
            }
            4 -> {
                viewModel.viewModelScope.launch { viewModel.loadYearBars(state.selectedYear + 1) }
                return Unit
            }
            else -> {
                // Code 5 and any other code not listed load the next day.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadDayStats(state.selectedDate.plusDays(1)) }
                return Unit
            }
        }
    }
}
