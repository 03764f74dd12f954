/*
 * Moves YearUsageViewModel.selectedYear to January 1 of the year before or after the year in
 * dateState.
 */
package app.usage

import androidx.compose.runtime.State
import com.telnerix.call.ui.appusage.YearUsageViewModel
import java.time.LocalDate

/**
 * 切换到上一年或下一年，日期定位到该年第一天
 * */
class YearStepAction(
    private val viewModel: YearUsageViewModel,
    private val dateState: State<LocalDate>,
    private val direction: Int

) : () -> Unit {
    override fun invoke() {
        // A direction of 0 always steps back. Any other value steps forward only if the next
        // January 1 is not after today, so during year Y, stepping forward from Y-1 reaches
        // January 1 of Y, but stepping forward from Y does nothing.
        when (direction) {
            0 -> {
                val current = dateState.value
                val previous = current.minusYears(1).withDayOfYear(1)
                viewModel.selectedYear.value = previous
            }
            else -> {
                val current = dateState.value
                val next = current.plusYears(1).withDayOfYear(1)
                if (!next.isAfter(LocalDate.now())) {
                    viewModel.selectedYear.value = next
                }
            }
        }

    }
}
