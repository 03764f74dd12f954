/*
 * Composables draw a day's app-usage screen. DailyStatsContent collects the view model's flows for
 * the selected date, per-app usage, aggregate stats, a helper label and a loading flag. While
 * loading it shows a centred spinner; otherwise a LazyColumn is filled by statsList. A remembered
 * dialog flag is handed to statsList, and when it is set it opens DailyStatsSurface in a dialog.
 * AppUsageItem draws one app row whose bar is scaled against the largest usage of the day.
 * AppUsagePieChart and CoreMetricsCard wrap their content composables in cards, and MetricItem
 * shows one labelled value with an optional change percentage.
 */
@file:JvmName("DailyStatsContentKt")

package app.usage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.limit.ui2.AppLogger
import app.limit.ui2.formatDurationHhMm
import appinfo.AppNameResolver
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.DailyStats
import com.telnerix.call.ui.appusage.DailyStatsViewModel

@Composable
fun AppUsagePieChart(usages: List<AppUsageData>) {
    // Sums every usageTime as a Float starting from 0f, so an empty list gives a total of 0f; the
    // total is passed on unchanged to AppUsagePieChartCard.
    val totalUsage = usages.fold(0f) { acc, usage -> acc + usage.usageTime }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        AppUsagePieChartCard(
            usageList = usages,
            totalUsage = totalUsage
        )
    }
}

@Composable
fun DailyStatsContent(
    viewModel: DailyStatsViewModel,
    expanded: Boolean,
    onShowMore: () -> Unit,
    onItemClick: (AppUsageData) -> Unit
) {
    val selectedDate by viewModel.selectedDateStateFlow.collectAsState()
    val dailyStats by viewModel.dailyStatsFlow.collectAsState()
    // Kept as a State holder instead of a delegated value, so statsList receives the holder itself
    // rather than a snapshot of the current stats.
    val stats = viewModel.statsFlow.collectAsState()
    // The literal is only the initial value, shown until the usageHelper flow emits for the first
    // time.
    val usageHelper by viewModel.usageHelper.collectAsState("今天")
    val loading by viewModel.loadingFlow.collectAsState()
    // This is the denominator for each row's bar. For usage times 30, 60 and 120 it is 120, and
    // with no entries it falls back to 1L.
    val maxUsage = dailyStats.maxOfOrNull { it.usageTime } ?: 1L
    // remember keeps the flag across recompositions. The same MutableState is read here to show
    // the dialog and is also passed into statsList.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        // Back press and outside taps both clear the flag, which removes the dialog on the next
        // composition. With usePlatformDefaultWidth off, the content is not held to the platform's
        // default dialog width.
        Dialog(
            onDismissRequest = { showDialog.value = false },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            DailyStatsSurface(viewModel, showDialog).Content()
        }
    }

    // While the loading flag is true, the list is not composed at all.
    if (loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.primary
            )
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Called inside the LazyColumn content lambda, so statsList runs with the
            // LazyListScope receiver and adds the list items itself.
            statsList(
                expanded,
                selectedDate,
                usageHelper,
                showDialog,
                stats,
                dailyStats,
                maxUsage,
                onItemClick,
                onShowMore
            )
        }
    }
}

@Composable
fun AppUsageItem(
    data: AppUsageData,
    maxUsage: Long,
    onClick: (AppUsageData) -> Unit
) {
    // This is the fraction of the day's largest usage. An app with 45 minutes against a maximum of
    // 90 gets 0.5, and the top app gets 1.0.
    val progress = data.usageTime.toFloat() / maxUsage.toFloat()
    // The rate compares today's usage with yesterday's and is only displayed below when it is
    // non-zero.
    val change = PercentFormatter.calculateChangeRate(
        data.usageTime,
        data.yesterdayUsageTime
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .clickable(onClick = { onClick(data) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the icon, name and bar take all remaining width, leaving the duration
        // column on the right at its natural width.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
        ) {
            Image(
                painter = rememberDrawablePainter(AppNameResolver.loadIcon(data.packageName)),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                Text(
                    text = data.appName,
                    style = MaterialTheme.typography.bodyMedium
                )
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeCap = StrokeCap.Round
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
            modifier = Modifier
        ) {
            Text(
                text = formatDurationHhMm(data.usageTime),
                style = MaterialTheme.typography.bodyLarge
            )
            // A zero change shows no text. A rise in usage is shown in red and a drop in green.
            if (change != 0f) {
                Text(
                    text = PercentFormatter.formatPercent(change),
                    style = MaterialTheme.typography.bodySmall,
                color = if (change > 0) Color.Red else Color.Green
                )
            }
        }
    }
}

@Composable
fun CoreMetricsCard(
    stats: DailyStats?,
    title: String,
    onDetailsClick: () -> Unit
) {
    // This runs on every composition of the card, so the log line repeats with each recomposition
    // and not only when stats change.
    AppLogger.log("CoreMetricsCard received dailyStats: $stats")
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
    ) {
        CoreMetricsCardContent(
            title,
            onDetailsClick,
            stats
        )
    }
}

@Composable
fun MetricItem(label: String, value: String, change: Float) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = value,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        // Uses the same rule as the app rows: nothing is shown for zero, red for a positive change
        // and green otherwise.
        if (change != 0f) {
            Text(
                text = PercentFormatter.formatPercent(change),
                style = MaterialTheme.typography.bodySmall,
                color = if (change > 0) Color.Red else Color.Green
            )
        }
    }
}
