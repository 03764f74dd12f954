/*
 * Composes the yearly usage screen. YearlyStatsContent collects the view model's flows into
 * Compose state and owns the year picker flag. createListItem then turns those holders into the
 * overview card, bar item and app usage card of a LazyColumn. The two card composables wrap
 * content lambdas in full-width cards with vertical padding.
 */
package app.usage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.YearlyStats
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.components.calendar.YearPickerDialog
import java.time.LocalDate
import java.time.Year

/**
 * The three callbacks pass through unchanged to the card content, so the caller decides what each
 * one does.
 */
@Composable
internal fun YearlyOverviewCard(
    stats: YearlyStats,
    date: LocalDate,
    onInfo: () -> Unit,
    onMore: () -> Unit,
    onRetry: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        with(YearlyOverviewCardContent(onMore = onMore, onInfo = onInfo, onRetry = onRetry, stats = stats)) { invoke() }
    }
}

@Composable
internal fun YearlyAppUsageCard(stats: YearlyStats) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // Passes the card's column scope as the receiver of the content lambda that
        // YearlyAppUsageCardContent returns.
        YearlyAppUsageCardContent(stats)(this)
    }
}

@Composable
internal fun YearlyStatsContent(viewModel: YearUsageViewModel) {
    val selectedYearState = viewModel.selectedYearStateFlow.collectAsState()
    viewModel.usageHelper.collectAsState("今年")
    val yearlyStatsState = viewModel.yearUsageFlow.collectAsState()
    val selectedYearDate = viewModel.selectedYearFlow.collectAsState()
    // Remembered across recompositions and false at first; the picker dialog is composed only
    // while this is true.
    val showYearPicker = remember { mutableStateOf(false) }
    if (showYearPicker.value) {
        // Confirming writes January 1 of the chosen year, so 2021 becomes 2021-01-01, and hides
        // the dialog; dismissing only hides it.
        YearPickerDialog(
            selectedYearDate.value.year,
            { year ->
                viewModel.selectedYear.value = Year.of(year).atDay(1)
                showYearPicker.value = false
            },
            { showYearPicker.value = false })
    }
    LazyColumn (
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        content = createListItem(
            viewModel, selectedYearDate, selectedYearState,
            showYearPicker, yearlyStatsState
        )
    )
}

/** The year page: overview with previous / picker / next, the monthly bars, the most used apps. */
private fun createListItem(
    viewModel: YearUsageViewModel,
    selectedYearDate: State<LocalDate>,
    selectedYearState: State<YearlyStats?>,
    showYearPicker: MutableState<Boolean>,
    yearlyStatsState: State<List<BarChartData>>
): LazyListScope.() -> Unit = {
    item {
        // While the selected year's stats are still null, return@item leaves this item empty, and
        // the app usage card item below does the same.
        YearlyOverviewCard(
            selectedYearState.value ?: return@item,
            selectedYearDate.value,
            onInfo = { showYearPicker.value = true },
            onMore = YearStepAction(viewModel, selectedYearDate, 0),
            onRetry = YearStepAction(viewModel, selectedYearDate, 1)
        )
    }
    item { YearlyStatsItem(yearlyStatsState) }
    item { YearlyAppUsageCard(selectedYearState.value ?: return@item) }
}
