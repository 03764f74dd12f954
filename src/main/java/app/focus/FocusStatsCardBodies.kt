/*
 * Stateless card bodies that take already computed numbers or chart data and draw them. The period
 * and month pickers are not opened here: headers and buttons only forward taps to the given
 * callbacks. SelectDateView supplies the month card's previous, picker and next buttons.
 */
package app.focus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.telnerix.call.model.PieChartData
import com.telnerix.call.ui.common.CircularPieChart
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import unnamed.StatsPeriod
import unnamed.UsageBarChart

/** Card bodies of the focus statistics screen that the cards in FocusStatsScreenKt.kt draw. */
@Composable
fun FocusOverviewCardContent(focusMinutes: Int, focusCount: Int, completedCount: Int) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = "专注总览", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            StatItem("累计次数", focusCount.toString())
            // Minutes are not turned into hours, so 125 shows as 125分钟.
            StatItem("累计时长", focusMinutes.toString() + "分钟")
            StatItem("完成次数", completedCount.toString())
        }
    }
}

/** Category pie of the chosen period; a tap on the header opens the period picker. */
@Composable
fun FocusCategoryDistributionCardContent(categories: List<PieChartData>, selection: DateSelection, onClick: () -> Unit) {
    // Created on each recomposition; the pattern gives a zero-padded year/month/day with slashes.
    val format = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    Column(modifier = Modifier.padding(16.dp)) {
        // The whole header row is the tap target for the period picker, not just the date text.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "专注分类分布", fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(text = "${selection.startDate?.format(format)} - ${selection.endDate?.format(format)}", color = Color.Gray, fontSize = 12.sp)
        }
        // With no slices, a placeholder of the chart's 200 dp height keeps the card the same size.
        if (categories.isEmpty()) {
            Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                Text("无数据", color = Color.Gray)
            }
        } else {
            CircularPieChart(data = categories, modifier = Modifier.fillMaxWidth().height(200.dp))
        }
    }
}

/** Day bars of one month; the middle button (or the title) opens the month picker. */
@Composable
fun MonthlyFocusDistributionCardContent(
    distributions: List<BarChartData>,
    month: YearMonth,
    onPreviousMonth: () -> Unit,
    onTitleClick: () -> Unit,
    onNextMonth: () -> Unit
) {
    // The end padding is 0 so the chart can run to the card's edge; the chart adds its own 10 dp
    // end padding.
    Column(modifier = Modifier.padding(PaddingValues(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp))) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // monthValue is an unpadded number, so the third month shows as 3月.
            Text(
                text = "月度专注时长分布 · ${month.year}年${month.monthValue}月",
                modifier = Modifier.clickable(onClick = onTitleClick),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The middle button and the title both call onTitleClick, so either opens the month
            // picker.
            SelectDateView(onPrevious = onPreviousMonth, onClickPicker = onTitleClick, onNext = onNextMonth)
        }
        // toMutableList copies the data because UsageBarChart takes a MutableList, and the empty
        // onBarClicked ignores bar taps.
        UsageBarChart(
            barData = distributions.toMutableList(),
            period = StatsPeriod.MONTH,
            modifier = Modifier
                .height(200.dp)
                .padding(PaddingValues(start = 25.dp, top = 32.dp, end = 10.dp, bottom = 16.dp)),
            scale = 0.5f,
            onBarClicked = { _, _ -> }
        )
    }
}
