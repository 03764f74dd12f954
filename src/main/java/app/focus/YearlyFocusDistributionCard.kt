/*
 * Renders a yearly focus-time card: a header row with the year title and date controls, then
 * either a bar chart of the records or an empty-state message. The caller supplies the records,
 * year and three callbacks to the constructor and invokes the instance inside a composition.
 * Because the fields are read-only, showing another year or other data means building a new
 * instance.
 */
package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
 * Holds no state of its own. The three callbacks are passed straight to SelectDateView, and each call
 * renders the card from the given records and year.
 */
class YearlyFocusDistributionCardContent(
    private val records: List<BarChartData>,
    private val year: Int,
    private val onLeftAction: () -> Unit,
    private val onCenterAction: () -> Unit,
    private val onRightAction: () -> Unit
) {
    // 年度专注时长分布
    @Composable
    operator fun invoke() {
        // End padding is zero while the other sides get 16dp, so the header and chart reach the
        // card's right edge, and the chart adds its own 10dp end inset.
        Column(
            modifier = Modifier.padding(
                PaddingValues(
                    start = 16.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 16.dp
                )
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the title at the start and the date controls at the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The year is inserted as given, so 2024 shows as 2024 followed by the year
                // character, and no range check is made.
                Text(
                    text = "年度专注时长分布 · ${year}年",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // --- 卡片操作区 ---
                SelectDateView(
                    onPrevious = onLeftAction,
                    onClickPicker = onCenterAction,
                    onNext = onRightAction
                )
            }

            // Only an empty list shows the placeholder, so a list whose values are all zero still
            // goes to the chart.
            if (records.isEmpty()) {
                // The placeholder matches the chart's 200dp height, so the card keeps its size
                // when the data is empty.
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("无数据", color = Color.Gray)
                }
            } else {
                // 标准 200dp 尺寸
                UsageBarChart(
                    barData = records.toMutableList(),
                    period = StatsPeriod.YEAR,
                    modifier = Modifier
                        .height(200.dp)
                        .padding(PaddingValues(start = 25.dp, top = 32.dp, end = 10.dp, bottom = 16.dp)),
                    scale = 0.2f,
                    unitLabel = "h",
                    onBarClicked = { _, _ -> }
                )
            }
        }
    }

}
