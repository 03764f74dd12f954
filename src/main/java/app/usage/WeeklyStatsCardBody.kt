package app.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.BarChartData
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import java.time.format.DateTimeFormatter
import java.util.Locale
import unnamed.StatsPeriod
import unnamed.UsageBarChart

/** The card's column content. It adds its own padded inner Column. */
fun WeeklyStatsCardBody(
    weekUsageViewModel: WeekUsageViewModel,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "每日使用",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        // Padding comes after size, so the chart draws inside the 400×150 box: 400-36-16 = 348
        // dp wide and 150-26-26 = 98 dp tall. Bar clicks do nothing.
        // One bar per day of the shown week: the selected date and the six days before it.
        val selectedDate = weekUsageViewModel.selectedDate.collectAsState().value
        val dailyMinutes = weekUsageViewModel.selectedDateStateFlow.collectAsState().value?.dailyUsageTimes.orEmpty()
        UsageBarChart(
            barData = dailyMinutes.mapIndexed { i, minutes ->
                val day = selectedDate.minusDays((dailyMinutes.size - 1 - i).toLong())
                BarChartData(xValue = i, yValue = minutes.toFloat(), bottomLabel = day.format(DateTimeFormatter.ofPattern("E", Locale.CHINA)))
            }.toMutableList(),
            period = StatsPeriod.WEEK,
            modifier = Modifier
                .size(width = 400.dp, height =  150.dp)
                .padding(PaddingValues(start = 36.dp, top = 26.dp, end = 16.dp, bottom = 26.dp)),
            scale = 0.4f,
            textColor = Color.DarkGray,
            lineColor = Color.Gray,
            textSizeSp = 14,
            unitLabel = "小时", // Pass Chinese title here
            onBarClicked = { _, _ -> }
        )
    }
}
