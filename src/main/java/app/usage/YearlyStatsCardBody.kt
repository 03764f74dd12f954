/*
 * Draws a bar chart of monthly usage under a fixed title, using a State that holds an untyped
 * list. Reading usageState.value inside invoke ties recomposition to that State. Any element that
 * is not BarChartData is dropped, so a list of other types draws an empty chart.
 */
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.BarChartData
import unnamed.StatsPeriod
import unnamed.UsageBarChart

class YearlyStatsCardBody(
    val usageState: State<List<*>>,
) {

    /**
     * Needs a ColumnScope receiver in scope, like the other card bodies.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "每月使用",
                style = MaterialTheme.typography.titleMedium
            )
            // Padding comes after size, so the chart draws inside the 400×170 box: 400-36-16 = 348
            // dp wide and 170-26-26 = 118 dp tall. Bar clicks are ignored.
            UsageBarChart(
                barData = usageState.value.filterIsInstance<BarChartData>().toMutableList(),
                period = StatsPeriod.YEAR,
                modifier = Modifier
                    .size(width = 400.dp, height =  170.dp)
                    .padding(PaddingValues(start = 36.dp, top = 26.dp, end = 16.dp, bottom = 26.dp)),
                scale = 0.45f,
                textColor = Color.DarkGray,
                lineColor = Color.Gray,
                textSizeSp = 12,
                unitLabel = "小时", // Pass Chinese title here
                onBarClicked = { _, _ -> }
            )
        }
    }
}
