/*
 * Supplies the content of a calendar dialog, chosen by kind: kind 0 shows a single-day picker and
 * any other kind shows a period picker. Both dismiss through a BooleanStateSetter on the shared
 * state, and both hand their selection to the FocusStatsViewModel.
 */
package app.focus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.ui.compose.runComposable
import com.telnerix.call.ui.components.calendar.CalendarDayPicker
import com.telnerix.call.ui.components.calendar.CalendarPeriodPickerDialog
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import com.telnerix.call.ui.focus.FocusStatsViewModel
import java.time.YearMonth
import kotlinx.coroutines.launch

class CalendarPickerContent(val model: FocusStatsViewModel, val state: MutableState<Boolean>, val kind: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int): Unit = p1.runComposable {
        when (kind) {
            0 -> {
                // The allowed range runs from 36 months before the current month through the
                // current month, 37 months in all.
                val earliest = YearMonth.now().minusYears(3L)
                val maximum = YearMonth.now()
                // The maximum and the initially focused month are both the current month, so the
                // picker opens on the latest month it allows.
                val focused = YearMonth.now()

                // remember has no keys here, so the setter is built once and keeps the state it
                // first captured, even if a different state is passed later.
                val onDismiss = remember { BooleanStateSetter(this.state, 1) as () -> Unit }
                val onDateChosen = remember(this.model) { DatePickedHandler(this.model, this.state, 2) }
                CalendarDayPicker(onDismiss, onDateChosen, earliest, maximum, focused)
            }
            else -> {
                val onDismiss = remember { BooleanStateSetter(this.state, 2) as () -> Unit }
                // The period handler captures model, so it is rebuilt when the model instance
                // changes; it loads the category distribution of the picked period.
                val onPeriod = remember(this.model) {
                    { selection: DateSelection -> model.viewModelScope.launch { model.loadSelectionStats(selection) }; Unit }
                }
                CalendarPeriodPickerDialog(onDismiss, onPeriod)
            }
        }
    }
}
