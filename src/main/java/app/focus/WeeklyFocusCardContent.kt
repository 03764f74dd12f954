/*
 * Returns, rather than draws, a composable lambda with a ColumnScope receiver, so the caller
 * chooses where the card body is invoked. When invoked, it lays out a padded column with a bold
 * title, then picks one of two branches by whether the list is empty.
 */
package app.focus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.model.BarChartData
import unnamed.StatsPeriod
import unnamed.UsageBarChart

/**
 * Card body for the weekly focus distribution: a title, then either a placeholder
 * when there is no data or a bar chart of the given items.
 */
fun WeeklyFocusCardContent(distributionItems: List<BarChartData>): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "最近一周专注时长平均分布",
            modifier = Modifier.padding(bottom = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        if (distributionItems.isEmpty()) {
            // The placeholder is 200 dp tall, the same height as the chart, so the card keeps one
            // size whether or not there is data.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "无数据",
                    color = Color.Gray
                )
            }
        } else {
            val period = StatsPeriod.DAY
            // The items are copied into a mutable list for the chart. The padding is 25 dp on the
            // sides, 32 dp on top and 16 dp below. Bar clicks go to an empty callback.
            UsageBarChart(
                distributionItems.toMutableList(),
                period,
                Modifier
                    .height(200.dp)
                    .padding(
                        PaddingValues(
                            25.dp,
                            32.dp,
                            25.dp,
                            16.dp
                        )
                    ),
                0.35f,
                onBarClicked = { _, _ -> }
            )
        }
    }
}
