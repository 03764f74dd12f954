/*
 * Builds the focus statistics screen and the cards it shows. FocusStatsScreen collects the view
 * model's UI state, keeps four remembered boolean flags, and hands both to FocusStatsContent
 * inside a Scaffold whose top bar comes from FocusStatsTopBar. Each card composable wraps one
 * content composable in a full-width Card with 12dp rounded corners and forwards its data and
 * callbacks, often under different parameter names. StatItem is a small label with a value stacked
 * over a title.
 */
@file:JvmName("FocusStatsScreenKt")

package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.PieChartData
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import com.telnerix.call.ui.focus.FocusStatsViewModel
import java.time.YearMonth

@Composable
fun FocusCategoryDistributionCard(
    pieData: List<PieChartData>,
    selection: DateSelection,
    onPeriodPickerClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp)
    ) {
        // The content receives pieData as categories and the period picker callback as its single
        // onClick.
        FocusCategoryDistributionCardContent(
            categories = pieData,
            selection = selection,
            onClick = onPeriodPickerClick
        )
    }
}

// --- Main Screen ---
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FocusStatsScreen(
    onBackClick: () -> Unit,
    onFocusRecord: () -> Unit,
    viewModel: FocusStatsViewModel = hiltViewModel()
) {
    // collectAsState without an initial value means uiState is a StateFlow. The State holder
    // itself, not its current value, is passed down, so the content reads the latest emission on
    // each recomposition.
    val uiState = viewModel.uiState.collectAsState()
    // All four flags start false and survive recomposition through remember. The MutableState
    // holders themselves are passed on, so FocusStatsContent works on the same instances the
    // screen owns.
    var showEditDialog = remember { mutableStateOf(false) }
    val showYearPicker = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }
    var showMonthPicker = remember { mutableStateOf(false) }

    // The top bar is built from the two callbacks and cast to a composable lambda. The body
    // applies FocusStatsContent's result to innerPadding, which is the space the Scaffold leaves
    // around the top bar.
    Scaffold(
        topBar = FocusStatsTopBar(onBackClick, onFocusRecord) as @Composable () -> Unit
    ) { innerPadding ->
        FocusStatsContent(
            viewModel=viewModel,
            uiState = uiState,
            showEditDialog=showEditDialog,
            showMonthPicker=showMonthPicker,
            showYearPicker=showYearPicker,
            showInfoDialog = showInfoDialog
        )(innerPadding)
    }
}

@Composable
fun WeeklyFocusDistributionCard(data: List<BarChartData>) {
    // This card fills its content slot with the value returned by WeeklyFocusCardContent, not with
    // a trailing lambda like its sibling cards.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        content = WeeklyFocusCardContent(distributionItems = data)
    )
}
@Composable
fun DailyFocusCard(
    uiState:FocusStatsUiState,
    onPreviousDay: () -> Unit,
    onNextDay: () -> Unit,
    onDatePickerClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp)
    ) {
        // The previous-day, date-picker and next-day callbacks map to onFirst, onSecond and
        // onThird in that order. The result is invoked with the Card's column scope, the current
        // composer and 0.
        DailyFocusCardContent(
            stats = uiState,
            onFirst = onPreviousDay,
            onSecond = onDatePickerClick,
            onThird = onNextDay
        )(this, currentComposer, 0)
    }
}
@Composable
fun FocusOverviewCard(
    focusMinutes: Int,
    focusCount: Int,
    completedCount: Int
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp)
    ) {
        FocusOverviewCardContent(
            focusMinutes = focusMinutes,
            focusCount = focusCount,
            completedCount = completedCount
        )
    }
}

@Composable
fun StatItem(title: String, value: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The value sits above its title, at 18sp bold, with the title in gray at 14sp. Both are
        // centered horizontally in the column.
        Text(text = value, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(text = title, color = Color.Gray, fontSize = 14.sp)
    }
}
@Composable
fun YearlyFocusDistributionCard(
    data: List<BarChartData>,
    year: Int,
    onPreviousYear: () -> Unit,
    onNextYear: () -> Unit,
    onYearPickerClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    ) {
        // Previous-year maps to the left action, the year picker to the center and next-year to
        // the right. The returned result is then invoked with no arguments.
        YearlyFocusDistributionCardContent(
            records=data,
            year=year,
            onLeftAction = onPreviousYear,
            onCenterAction=onYearPickerClick,
            onRightAction = onNextYear
        )()
    }
}

@Composable
fun MonthlyFocusDistributionCard(
    data: List<BarChartData>,
    selectedMonth: YearMonth,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onMonthPickerClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    ) {
        // The month picker callback becomes onTitleClick. The previous and next month callbacks
        // keep their names.
        MonthlyFocusDistributionCardContent(
            distributions=data,
            month=selectedMonth,
            onPreviousMonth = onPreviousMonth,
            onTitleClick = onMonthPickerClick,
            onNextMonth=onNextMonth
        )
    }
}
