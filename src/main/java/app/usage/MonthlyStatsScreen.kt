/*
 * Builds the monthly usage screen from a MonthUsageViewModel. It collects the view model's flows
 * for the month's stats, a total-usage label, the per-day bar data and the selected month, and it
 * recomposes whenever any of them emits. The scrolling column shows an app selector, then an
 * overview card whose arrows step the month through MonthChangeAction and whose title opens a
 * month picker. Below those come a daily bar chart and, once stats exist, the per-app card. The
 * picker writes the chosen month back into the view model's selectedMonth, and the local expanded
 * flag is the only state the screen keeps itself.
 */
@file:JvmName("MonthlyStatsContentKt")

package app.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.MonthlyStats
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.components.calendar.MonthPickerDialog
import java.time.LocalDate
import java.time.YearMonth
import unnamed.StatsPeriod
import unnamed.UsageBarChart

@Composable
fun MonthlyStatsContent(
    viewModel: MonthUsageViewModel,
) {
    // Nullable stats. While this is null, the per-app card at the end of the list is left out.
    val state by viewModel.selectedMonthStateFlow.collectAsState()

    // usageHelper is a plain Flow here, so it needs a starting value. This label is shown until
    // the flow first emits.
    val usageHelper by viewModel.usageHelper.collectAsState("本月")
    val weekUsage by viewModel.monthUsageFlow.collectAsState()

    // Controls the month picker dialog. The overview card's title click sets it, and the dialog
    // clears it.
    var expanded by remember { mutableStateOf(false) }
    // The State object is kept as well as its delegated value, because MonthChangeAction takes the
    // State itself along with the view model.
    val selectedMonthState = viewModel.selectedMonthFlow.collectAsState()
    val selectedMonth by selectedMonthState

    // 月份选择器Dialog
    if (expanded) {
        // The picked month is always set as its first day, so selectedMonth never holds another
        // day of the month. Both selecting and dismissing close the dialog.
        MonthPickerDialog(
            initialMonth = YearMonth.from(selectedMonth),
            onMonthSelected = { newYearMonth ->
                viewModel.selectedMonth.value = newYearMonth.atDay(1)
                expanded = false
            },
            onDismiss = { expanded = false }
        )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp)
    ) {
        // The selected package is passed as null, so the selector's label shows the all-apps
        // entry.
        item { AppSwitchSelector(state, null) { } }
        item {
            // Each arrow click builds a new MonthChangeAction from the view model and the month
            // State, then moves the month back or forward.
            MonthlyOverviewCard(
                stats = state,
                totalMonthlyUsageMin = usageHelper,
                selectedMonth = selectedMonth,
                onPreviousMonthClick = { MonthChangeAction(viewModel, selectedMonthState).previous() },
                onNextMonthClick = { MonthChangeAction(viewModel, selectedMonthState).next() },
                onMonthSelected = { expanded = true }
            )
        }
        item { Spacer(modifier = Modifier.height(8.dp)) }
        item { Header(weekUsage) }

        // state is a delegated property, so this null check gives no smart cast and the !! below
        // is still required.
        if (state != null) {
            item {
                MonthlyAppUsageCard(state!!)
            }
        }
    }
}

/** 月度概览 */
@Composable
private fun MonthlyOverviewCard(
    stats: MonthlyStats?,
    totalMonthlyUsageMin: String?,
    selectedMonth: LocalDate,
    onPreviousMonthClick: () -> Unit,
    onNextMonthClick: () -> Unit,
    onMonthSelected: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // Month title with previous / picker / next, then the daily average and the change.
        with(MonthlyOverviewContent(selectedMonth, onPreviousMonthClick, onMonthSelected, onNextMonthClick, stats)) { invoke() }
    }
}

/** 月度应用使用情况 */
@Composable
internal fun MonthlyAppUsageCard(stats: MonthlyStats) {
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)) {
        with(MonthlyAppUsageCardBody(stats)) { invoke() }
    }
}

/** 每日使用 */
@Composable
private fun Header(usage: List<BarChartData>) {
    // The chart has a fixed size and padding, and its title gives the unit as hours.
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("每日使用（小时）", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        // toMutableList hands the chart a new list rather than the one collected from the view
        // model. Bar clicks are ignored.
        UsageBarChart(
            barData = usage.toMutableList(),
            period = StatsPeriod.MONTH,
            modifier = Modifier.size(400.dp, 170.dp).padding(start = 36.dp, top = 26.dp, end = 16.dp, bottom = 26.dp),
            scale = 0.35f,
            unitLabel = "小时",
            onBarClicked = { _, _ -> }
        )
    }
}

/** 应用选择器 */
@Composable
private fun AppSwitchSelector(
    stats: MonthlyStats?,
    selectedPackage: String?,
    onSelect: (String?) -> Unit
) {
    // The leading null stands for all apps. distinct drops repeated package names, so packages a,
    // b, a become null, a, b.
    val allApps = listOf(null).plus(
        stats?.mostUsedApps?.map { it.packageName } ?: emptyList()
    ).distinct()

    // Later puts overwrite earlier ones, so for a repeated package the last app name wins. null
    // always maps to the all-apps label.
    val appNameMap = mutableMapOf<String?, String>().apply {
        put(null, "全部应用")
        stats?.mostUsedApps?.forEach {
            put(it.packageName, it.appName)
        }
    }

    // Only the menu's open flag survives recomposition. The app list and name map are rebuilt from
    // stats on every pass.
    var expanded by remember { mutableStateOf(false) }
    // If the selected package is not among the stats' apps, the all-apps label is shown instead.
    val currentAppName = appNameMap[selectedPackage] ?: "全部应用"

    Box {
        TextButton(
            onClick = { expanded = true }
        ) {
            Text(currentAppName)
            Icon(Icons.Default.ArrowDropDown, null)
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Choosing an item reports its package to onSelect, with null meaning all apps, and
            // then closes the menu.
            allApps.forEach { pkg ->
                DropdownMenuItem(
                    text = { Text(appNameMap[pkg] ?: "全部应用") },
                    onClick = {
                        onSelect(pkg)
                        expanded = false
                    }
                )
            }
        }
    }
}
