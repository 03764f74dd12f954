/*
 * Lays out the focus statistics screen as a scrolling column of five cards read from one
 * FocusStatsUiState, followed by up to four dialogs. The four Boolean flags are shared by both
 * halves: card clicks set a flag to true, and DialogContainer shows the matching dialog while it
 * is true and clears it on dismiss or after a pick. Arrow buttons use ViewModelLaunchAction codes
 * 0 and 5 for days, 1 and 2 for months, and 3 and 4 for years.
 */
package app.focus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telnerix.call.ui.components.calendar.MonthPickerDialog
import com.telnerix.call.ui.components.calendar.YearPickerDialog
import com.telnerix.call.ui.focus.FocusStatsViewModel

/**
 * 专注统计主内容区域
 */
class FocusStatsContent(
    private val viewModel: FocusStatsViewModel,
    private val uiState: State<FocusStatsUiState>,
    private val showInfoDialog: MutableState<Boolean>,
    private val showEditDialog: MutableState<Boolean>,
    private val showMonthPicker: MutableState<Boolean>,
    private val showYearPicker: MutableState<Boolean>
) {
    /**
     * Reading uiState.value inside this composable subscribes it to the state, so the cards are
     * rebuilt with fresh values whenever the view model updates it.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The outer padding comes before verticalScroll and stays fixed, while the 16 dp
        // horizontal padding after it scrolls with the cards.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            // Overview Card
            FocusOverviewCard(
                focusMinutes = uiState.value.totalFocusTime,
                focusCount = uiState.value.totalFocusCount,
                completedCount = uiState.value.completedFocusCount
            )

            // remember keyed on viewModel keeps the same handler objects across recompositions;
            // each reads uiState only when clicked, so a handler built earlier still steps from
            // the current day.
            Spacer(modifier = Modifier.height(16.dp))

            // Daily Focus Card
            DailyFocusCard(
                uiState = uiState.value,
                onPreviousDay = remember(viewModel) { ViewModelLaunchAction(viewModel, 0) },
                onNextDay = remember(viewModel) { ViewModelLaunchAction(viewModel, 5) },
                onDatePickerClick = { showInfoDialog.value = true }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Category Distribution
            FocusCategoryDistributionCard(
                pieData = uiState.value.categoryDistribution,
                selection = uiState.value.selectedPeriod,
                onPeriodPickerClick = { showEditDialog.value = true }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Weekly Distribution
            WeeklyFocusDistributionCard(uiState.value.weeklyDistribution)

            // Codes 1 and 2 step selectedMonth with YearMonth math, so December moves to January
            // of the following year.
            Spacer(modifier = Modifier.height(16.dp))

            // Monthly Distribution
            MonthlyFocusDistributionCard(
                data = uiState.value.monthlyDistribution,
                selectedMonth = uiState.value.selectedMonth,
                onPreviousMonth = remember(viewModel) { ViewModelLaunchAction(viewModel, 1) },
                onNextMonth = remember(viewModel) { ViewModelLaunchAction(viewModel, 2) },
                onMonthPickerClick = { showMonthPicker.value = true }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Yearly Distribution
            YearlyFocusDistributionCard(
                data = uiState.value.yearlyDistribution,
                year = uiState.value.selectedYear,
                onPreviousYear = remember(viewModel) { ViewModelLaunchAction(viewModel, 3) },
                onNextYear = remember(viewModel) { ViewModelLaunchAction(viewModel, 4) },
                onYearPickerClick = { showYearPicker.value = true }
            )
        }

        // DialogContainer is a sibling of the Column and gets the same state objects the class
        // holds, so both see one set of flags.
        DialogContainer(showInfoDialog, showEditDialog, showMonthPicker, showYearPicker, uiState, viewModel)
    }

    /**
     * 对话框容器
     */
    @Composable
    private fun DialogContainer(
        showInfoDialog: MutableState<Boolean>,
        showEditDialog: MutableState<Boolean>,
        showMonthPicker: MutableState<Boolean>,
        showYearPicker: MutableState<Boolean>,
        uiState: State<FocusStatsUiState>,
        viewModel: FocusStatsViewModel
    ) {
        // Day picker (opened from the daily card)
        if (showInfoDialog.value) {
            // Back press and outside taps both dismiss, and usePlatformDefaultWidth is off so the
            // content sets its own width; the content object is remembered per view model like the
            // card handlers.
            Dialog(
                onDismissRequest = { showInfoDialog.value = false },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    usePlatformDefaultWidth = false
                ),
                content = remember(viewModel) { FocusStatsCardContent(viewModel, showInfoDialog) } as @Composable () -> Unit
            )
        }

        // Period picker of the category card
        if (showEditDialog.value) {
            Dialog(
                onDismissRequest = { showEditDialog.value = false },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    usePlatformDefaultWidth = false
                ),
                // Picking a period loads its categories; the picker closes itself.
                content = remember(viewModel) { FocusStatsSurface(viewModel, showEditDialog) } as @Composable () -> Unit
            )
        }

        // Month Picker
        if (showMonthPicker.value) {
            // The picker opens at selectedMonth; DatePickedHandler code 0 expects a YearMonth,
            // starts loadMonthBars and clears showMonthPicker without waiting for the load.
            MonthPickerDialog(
                initialMonth = uiState.value.selectedMonth,
                onMonthSelected = remember(viewModel) { DatePickedHandler(viewModel, showMonthPicker, 0) },
                onDismiss = { showMonthPicker.value = false }
            )
        }

        // Year Picker
        if (showYearPicker.value) {
            // Code 1 makes DatePickedHandler cast the pick to an Int year, start loadYearBars and
            // clear showYearPicker.
            YearPickerDialog(
                currentYear = uiState.value.selectedYear,
                onYearSelected = remember(viewModel) { DatePickedHandler(viewModel, showYearPicker, 1) },
                onDismiss = { showYearPicker.value = false }
            )
        }
    }
}
