/*
 * Shows a calendar day picker for the daily usage page inside a rounded Material3 surface with no
 * shadow or tonal elevation, 90 percent of the available width and a fixed 450 dp height.
 * DailyStatsSurface holds the view model and a shared boolean state and passes both to
 * DailyUsageCard. That card writes a picked date into the view model's selectedDate. On either
 * dismissal or selection it sets the boolean to false, handing control back to whoever set it
 * true.
 */
package app.usage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.components.calendar.CalendarDayPicker
import java.time.YearMonth

/**
 * Wraps the daily-stats content in a rounded Material3 `Surface`.
 */
class DailyStatsSurface(
    private val viewModel: DailyStatsViewModel,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        val shape = RoundedCornerShape(16.dp)
        val surfaceModifier = Modifier
            .fillMaxWidth(0.90f)
            .background(Color.Transparent)
            .height(450.dp)
        Surface(
            modifier = surfaceModifier,
            shape = shape,
            shadowElevation = 0.dp,
            tonalElevation = 0.dp,
            content = {
                DailyUsageCard(viewModel, expandedState)
            }
        )
    }
}

/** The day picker of the day page: the last 12 months; a picked day becomes the selected date. */
@Composable
fun DailyUsageCard(viewModel: DailyStatsViewModel, showPicker: MutableState<Boolean>) {
    // The lower bound is the same calendar month one year earlier, while both the upper bound and
    // the month shown first are the current month.
    val fromYearMonth = YearMonth.now().minusYears(1L)
    val toYearMonth = YearMonth.now()
    val initialMonth = YearMonth.now()
    CalendarDayPicker(
        { showPicker.value = false },
        { day ->
            viewModel.selectedDate.value = day.date
            showPicker.value = false
        },
        fromYearMonth, toYearMonth, initialMonth,
    )
}
