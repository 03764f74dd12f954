package app.focus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.lambdas.MultiLambda
import com.telnerix.call.ui.components.calendar.CalendarDayPicker
import com.telnerix.call.ui.components.calendar.CalendarPeriodPickerDialog
import com.telnerix.call.ui.focus.FocusStatsViewModel
import java.time.LocalDate
import java.time.YearMonth
import unnamed.ComposeNodeHelper

/**
 * kind 0 draws the day picker and any other kind draws the period picker dialog. Both close
 * through the shared Boolean state.
 */
class CalendarPickerContent(val model: FocusStatsViewModel, val state: MutableState<Boolean>, val kind: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int): Unit {
        when (kind) {
            0 -> {
                val composer = p1

                val intValue = p2
                // When the changed flags report no new input and the composer allows skipping, the
                // previous output is kept.
                if ((intValue and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                } else if (isTraceInProgress()) {
                    traceEventStart(1486428760, intValue, -1, "com.telnerix.call.ui.focus.FocusStatsScreen.<anonymous>.<anonymous>.<anonymous> (FocusStatsScreen.kt:182)")
                }
                // Days can be picked from three years back through the current month. In month 6
                // of year N the earliest is month 6 of year N-3. The picker also opens on the
                // current month.
                val earliest = YearMonth.now().minusYears(3L)
                val maximum = YearMonth.now()
                val focused = YearMonth.now()

                composer.startReplaceGroup(1458914672)
                var rememberedDismiss = composer.rememberedValue()
                val companion = Composer.Companion
                // The dismiss handler captures only state, so it is built once and reused across
                // recompositions.
                if (rememberedDismiss === companion.Empty) {
                    rememberedDismiss = BooleanStateSetter(this.state, 1)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(1458918468)
                val changedInstance = composer.changedInstance(this.model)
                var rememberedOnDate = composer.rememberedValue()
                // The date handler captures model, so it is rebuilt whenever a different model
                // instance arrives.
                if (changedInstance || rememberedOnDate === companion.Empty) {
                    rememberedOnDate = DatePickedHandler(this.model, this.state, 2)
                    composer.updateRememberedValue(rememberedOnDate)
                }
                val onDateChosen = rememberedOnDate as Function1<LocalDate, Unit>
                // This handler captures nothing, so it is created once and kept.
                var rememberedExtra = ComposeNodeHelper.rememberedSlot(composer, 1458910593)
                if (rememberedExtra === companion.Empty) {
                    rememberedExtra = DefaultLambda(3)
                    composer.updateRememberedValue(rememberedExtra)
                }
                val extra = rememberedExtra as Function1<Boolean, Unit>
                composer.endReplaceGroup()
                CalendarDayPicker(onDismiss, onDateChosen, earliest, maximum, focused, extra, composer, 196614, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1
                val intValue = p2
                if ((intValue and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                } else if (isTraceInProgress()) {
                    traceEventStart(-322979967, intValue, -1, "com.telnerix.call.ui.focus.FocusStatsScreen.<anonymous>.<anonymous>.<anonymous> (FocusStatsScreen.kt:219)")
                }
                composer.startReplaceGroup(1458949939)
                var rememberedDismiss = composer.rememberedValue()
                val companion = Composer.Companion
                if (rememberedDismiss === companion.Empty) {
                    rememberedDismiss = BooleanStateSetter(this.state, 2)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(1458953841)
                val changedInstance = composer.changedInstance(this.model)
                var rememberedOnPeriod = composer.rememberedValue()
                // The period handler captures model, so it is rebuilt when the model instance
                // changes.
                if (changedInstance || rememberedOnPeriod === companion.Empty) {
                    rememberedOnPeriod = MultiLambda(this.model, 22)
                    composer.updateRememberedValue(rememberedOnPeriod)
                }
                composer.endReplaceGroup()
                // The trailing 7 marks the three leading nulls as unset, so the dialog falls back
                // to its own defaults for them.
                CalendarPeriodPickerDialog(null, null, null, onDismiss, rememberedOnPeriod as Function1<Any?, Unit>, composer, 3072, 7)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
