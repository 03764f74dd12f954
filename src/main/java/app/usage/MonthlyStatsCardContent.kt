/*
 * Draws the body of the monthly usage card, with a header row holding a title and an
 * AppSwitchSelector above a bar chart of the month's usage. It reads monthlyStatsState,
 * monthUsageState and the view model's loadingFlow during composition, so a change in any of them
 * redraws the card. Requests to step between periods go from the selector to viewModel.step.
 */
package app.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.model.MonthlyStats
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import unnamed.StatsPeriod
import unnamed.UsageBarChart

class MonthlyStatsCardContent(
    private val viewModel: MonthUsageViewModel,
    private val monthlyStatsState: State<MonthlyStats>,
    private val monthUsageState: State<List<AppUsageStats>>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "每日使用（小时）",
                    style = MaterialTheme.typography.titleMedium
                )
                val monthlyStats = monthlyStatsState.value
                // collectAsState subscribes to the flow for as long as this composable stays in
                // composition, and the value is read right away for the selector.
                val loadingText = viewModel.loadingFlow.collectAsState().value
                AppSwitchSelector(
                    monthlyStats,
                    loadingText,
                    remember(viewModel) { viewModel::step }
                )
            }
            val usageList = monthUsageState.value
            UsageBarChart(
                usageList = usageList,
                statsPeriod = StatsPeriod.MONTH,
                modifier = Modifier
                    .size(width = 400.dp, height = 170.dp)
                    .padding(start = 36.dp, end = 16.dp, top = 26.dp, bottom = 26.dp),
                maxBarWidthRatio = 0.35f,
                barColor = Color.DarkGray,
                labelColor = Color.Gray,
                labelFontSize = 12,
                unitLabel = "小时",
                valueFormatter = remember { { value: Float, _: Int -> "%.1f".format(value) } }
            )
        }
    }
}
