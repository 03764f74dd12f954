/*
 * Draws the hourly statistics card body: a bold title above a fixed-size bar chart for the day
 * period. The chart reads its bars from the held State during composition, so it recomposes
 * whenever that list is replaced.
 */
package app.usage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.BarChartData
import unnamed.StatsPeriod
import unnamed.UsageBarChart

class DailyStatsCardContent(private val dailyStats: State<List<BarChartData>>) {

    @Composable
    operator fun ColumnScope.invoke() {
        // The chart below gets a fresh mutable copy of the list on each recomposition. Its padding
        // is applied after size, so it sits inside the 400 by 150 dp box and leaves a 348 by 98 dp
        // drawing area (400-36-16 wide, 150-26-26 high).
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "小时统计",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )

            // 自定义柱状图
            UsageBarChart(
                barData = dailyStats.value.toMutableList(),
                period = StatsPeriod.DAY,
            modifier = Modifier
                .size(400.dp, 150.dp)   // 宽 400dp，高 150dp
                .padding(
                    start = 36.dp,          // 左侧间距
                    top = 26.dp,            // 顶部间距
                    end = 16.dp,
                    bottom = 26.dp
                ),
                textColor = Color.DarkGray,
                lineColor = Color.Gray,
                onBarClicked = { _, _ -> }
            )
        }
    }
}
