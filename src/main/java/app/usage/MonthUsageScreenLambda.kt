/*
 * Acts as a callback with two behaviors chosen by the constructor that built it, keeping captured
 * states in shared fields whose meaning depends on the case. Case 0 adds one stats item to a lazy
 * list. Case 1 takes a title string, stores it, and may launch a calendar update in the app scope.
 */
package app.usage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose.AccessibilityState
import app.todo.UpdateCalendarEvent
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ext.launchTry
import java.time.LocalDateTime

class MonthUsageScreenLambda : (Any?) -> Any? {
    val caseIndex: Int
    val titleState: MutableState<String>
    val viewModelOrState: Any?
    val monthTotalState: State<*>
    val selectedMonthState: State<*>
    val activityOrState: Any?
    val loadingState: State<*>

    /**
     * Builds case 1: state2 is kept as a nullable Long date state, and loadingState is read as a
     * nullable description string, matching the casts in invoke.
     */
    constructor(titleState: MutableState<String>, monthTotalState: State<*>, state2: MutableState<*>, selectedMonthState: MutableState<*>, activity: MainActivity, loadingState: MutableState<*>) : super() {
        this.caseIndex = 1
        this.titleState = titleState
        this.monthTotalState = monthTotalState
        this.viewModelOrState = state2
        this.selectedMonthState = selectedMonthState
        this.activityOrState = activity
        this.loadingState = loadingState
    }

    /**
     * Builds case 0: state2 goes into activityOrState and currentMonth becomes the title state.
     */
    constructor(viewModel: MonthUsageViewModel, monthTotalState: State<*>, selectedMonthState: State<*>, state2: State<*>, currentMonth: MutableState<String>, loadingState: State<*>) : super() {
        this.caseIndex = 0
        this.viewModelOrState = viewModel
        this.monthTotalState = monthTotalState
        this.selectedMonthState = selectedMonthState
        this.activityOrState = state2
        this.titleState = currentMonth
        this.loadingState = loadingState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val viewModel = viewModelOrState as MonthUsageViewModel
                val state2 = activityOrState as State<*>
                // The month header (MonthlyStatsItemContent) and card (MonthlyStatsCardItem) items
                // are not built yet: this month-list case has no caller.
                val renderer = StatsItemRenderer(selectedMonthState as State<Any>, 1)
                ((it as LazyListScope)).item { with(renderer) { Content() } }
                return Unit
            }
            else -> {
                // The generic casts here are unchecked, so a wrong element type fails only when
                // the value is later read.
                val selectedDateState = viewModelOrState as MutableState<Long?>
                val selectedMonthState2 = selectedMonthState as MutableState<LocalDateTime?>
                val activity = activityOrState as MainActivity
                val descriptionState = loadingState as State<String?>
                val it = it as String
                titleState.value = it
                // The update runs only when monthTotalState holds true and both the date and month
                // states are set. A non-Boolean value there throws ClassCastException, and the
                // title is already updated either way.
                if ((monthTotalState.value as Boolean) && (selectedDateState.value != null) && (selectedMonthState2.value != null)) {
                    AccessibilityState.appScope.launchTry { UpdateCalendarEvent(activity, it, selectedDateState, descriptionState, selectedMonthState2).invoke() }
                }
                return Unit
            }
        }
    }
}
