package app.usage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.YearlyStats
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.components.calendar.YearPickerDialog
import java.time.LocalDate
import java.time.Year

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
        YearlyOverviewCardContent(
            stats = stats, 
            onMore = onMore,
            onInfo = onInfo,
            onRetry = onRetry,
        )
    }
}

@Composable
internal fun YearlyAppUsageCard(stats: YearlyStats) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        YearlyAppUsageCardContent(stats = stats)
    }
}

@Composable
internal fun YearlyStatsContent(viewModel: YearUsageViewModel) {
    val selectedYearState = viewModel.selectedYearStateFlow.collectAsState()
    viewModel.usageHelper.collectAsState("今年")
    val yearlyStatsState = viewModel.yearUsageFlow.collectAsState()
    val selectedYearDate = viewModel.selectedYearFlow.collectAsState()
    // Picker visibility is remembered so it survives recomposition. It is cleared both after a
    // year is picked and on dismiss.
    val showYearPicker = remember { mutableStateOf(false) }
    if (showYearPicker.value) {
        // The dialog opens on the currently selected year. The view model gets the new year before
        // the dialog closes.
        YearPickerDialog(
            selectedYearDate.value.year,
            { year ->
                viewModel.selectYear(Year.of(year))
                showYearPicker.value = false
            },
            { showYearPicker.value = false })
    }
    // The State holders themselves, not their current values, are handed to the list builder, so
    // items read whatever value is current when they compose.
    LazyColumn (
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        content = createListItem(
            viewModel, selectedYearDate, selectedYearState,
            showYearPicker, yearlyStatsState
        )
    )
}
