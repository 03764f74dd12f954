/*
 * Builds composable lambdas that callers hand to container composables. One fills a dropdown with
 * an item per app, and the other draws the yearly overview card inside a lazy list item. Each
 * lambda reads its state holders only when it runs, so it sees the values current at that point.
 */
package app.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnerix.call.model.YearlyStats
import com.telnerix.call.ui.appusage.YearUsageViewModel
import java.time.LocalDate
import java.time.Year

// Entries of the app switch dropdown, one per app
internal fun appSwitchMenuContent(
    apps: List<String>,
    onAppSelected: (String) -> Unit,
    appLabels: LinkedHashMap<String, String>,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit {
    return {
        for (app in apps) {
            // The label falls back to the raw app string when appLabels has no entry for it. A
            // click reports the choice first and then sets expanded to false, which closes the
            // menu.
            DropdownMenuItem(
                text = { Text(appLabels[app] ?: app) },
                onClick = {
                    onAppSelected(app)
                    expanded.value = false
                },
            )
        }
    }
}

// Overview card item of the yearly statistics list
internal fun yearlyOverviewItem(
    viewModel: YearUsageViewModel,
    selectedYearDate: State<LocalDate>,
    yearlyStatsState: State<YearlyStats>,
    showYearPicker: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit {
    return {
        // onMore and onRetry both replace the selected year with January 1 of the neighbouring
        // year of the shown date: for 2023-06-15, onMore sets 2022-01-01 and onRetry sets
        // 2024-01-01.
        YearlyOverviewCard(
            stats = yearlyStatsState.value,
            date = selectedYearDate.value,
            onInfo = { showYearPicker.value = true },
            onMore = { viewModel.selectedYear.value = Year.of(selectedYearDate.value.year - 1).atDay(1) },
            onRetry = { viewModel.selectedYear.value = Year.of(selectedYearDate.value.year + 1).atDay(1) },
        )
    }
}
