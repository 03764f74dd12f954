/*
 * Compose screen for one week of app usage. WeeklyStatsContent collects the view model's flows,
 * starts one load, and shows either a scrolling list of cards or a calendar dialog. Both the
 * overview card and the app list card receive the same collected stats value. The range button on
 * the overview card sets a local flag that replaces the list with WeekSelectionDialog. Picking a
 * day there writes viewModel.selectedDate and clears the flag.
 */
package app.usage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.YearMonth
import app.limit.ui2.formatDurationHhMm
import appinfo.AppNameResolver
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.telnerix.call.ui.components.calendar.CalendarDayPicker
import com.telnerix.call.model.WeeklyStats
import com.telnerix.call.ui.appusage.WeekUsageViewModel

/**
 * stats goes unchanged to WeeklyOverviewContent. With a null weekRange no button is drawn, and a
 * null onDialogDismissRequest leaves the button doing nothing when tapped.
 */
@Composable
fun WeeklyOverviewCard(
    stats: WeeklyStats?,
    weekRange: String?,
    onDialogDismissRequest: (() -> Unit)?
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp
            )
    ) {
        // The week range opens the week picker.
        weekRange?.let { TextButton(onClick = { onDialogDismissRequest?.invoke() }) { Text(it) } }
        WeeklyOverviewContent(stats)
    }
}

@Composable
fun WeeklyAppUsageCard(stats: WeeklyStats?) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp
            )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                "近一周常用应用",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            // When stats or its mostUsedApps is null, the card shows only the title and spacer.
            // Otherwise it draws one row per entry in list order, with SpaceBetween pushing the
            // duration to the right edge.
            stats?.mostUsedApps?.forEach { data ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 0.dp,
                            vertical = 8.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon is looked up by packageName, while the label below shows
                        // data.appName.
                        val icon = rememberDrawablePainter(AppNameResolver.loadIcon(data.packageName))
                        Image(
                            painter = icon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            data.appName,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // usageTime is passed unchanged to formatDurationHhMm, so it must be in the
                    // unit that function expects.
                    Text(
                        formatDurationHhMm(data.usageTime),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Composable
fun WeeklyStatsContent(viewModel: WeekUsageViewModel) {
    // The value collected here is passed as stats to both cards, so selectedDateStateFlow carries
    // WeeklyStats? rather than a date. The picker writes to viewModel.selectedDate instead.
    val selectedDate by viewModel.selectedDateStateFlow.collectAsState()
    // usageHelper supplies the label on the range button. Until the flow first emits, the fixed
    // initial string is shown.
    val usageHelper by viewModel.usageHelper.collectAsState("近一周")
    // showDialog is held by remember rather than rememberSaveable, so it resets to false whenever
    // this composable is recreated.
    var showDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, the load runs once when the screen enters composition and reads
    // selectedDate.value at that moment. It does not run again when the dialog toggles, because
    // this effect sits outside the if/else.
    LaunchedEffect(Unit) { viewModel.loadWeeklyStats(viewModel.selectedDate.value) }

    // The dialog and the list never show together. While the picker is open the LazyColumn leaves
    // composition, so its scroll position starts over when the list returns.
    if (showDialog) {
        Dialog(
            onDismissRequest = { showDialog = false },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Back press, outside tap and the picker's own dismiss all clear the same flag,
            // bringing the list back. The picker sits in a rounded surface 90% of the width and
            // 450 dp tall.
            Surface(
                modifier = Modifier.fillMaxWidth(0.9f).background(Color.Transparent).height(450.dp),
                shape = RoundedCornerShape(16.dp),
            ) {
                WeekSelectionDialog(viewModel, onDismiss = { showDialog = false })
            }
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp)
        ) {
            item {
                                WeeklyOverviewCard(selectedDate, usageHelper, { showDialog = true })
            }
            // The week's daily usage bars, between the overview and the app list.
            item(content = WeeklyStatsCardContent(viewModel))
            item {
                WeeklyAppUsageCard(selectedDate)
            }
        }
    }
}

/** Picks the last day of the week to show; the week is that day and the six days before. */
@Composable
fun WeekSelectionDialog(viewModel: WeekUsageViewModel, onDismiss: () -> Unit) {
    // The calendar spans from three years before the current month up to the current month, and it
    // opens on the current month. YearMonth.now() is read again on each recomposition.
    val fromYearMonth = YearMonth.now().minusYears(3L)
    val toYearMonth = YearMonth.now()
    val initialMonth = YearMonth.now()
    // Arguments are positional: first the dismiss callback, then a selection callback that stores
    // the picked item's date in viewModel.selectedDate before closing, then the range bounds and
    // the starting month.
    CalendarDayPicker(
        onDismiss,
        { viewModel.selectedDate.value = it.date; onDismiss() },
        fromYearMonth, toYearMonth, initialMonth,
    )
}
