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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telnerix.call.ui.appusage.WeekUsageViewModel

class WeeklyStatsCardBody(
    val weekUsageViewModel: WeekUsageViewModel,
) {

    /**
     * This is an extension on ColumnScope, so it is invoked as body() from inside a Column. It
     * adds its own padded inner Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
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
            UsageBarChart(
                labelValues = weekUsageViewModel.weekLabel.value,
                period = StatsPeriod.WEEK,
                modifier = Modifier
                    .size(width = 400.dp, height =  150.dp)
                    .padding(PaddingValues(start = 36.dp, top = 26.dp, end = 16.dp, bottom = 26.dp)),
                barWidthRatio = 0.4f,
                primaryColor = Color.DarkGray,
                primaryDimmedColor = Color.Gray,
                fontSize = 14,
                titleText = "小时", // Pass Chinese title here
                onBarClick = { _, _ -> }
            )
        }
    }
}
