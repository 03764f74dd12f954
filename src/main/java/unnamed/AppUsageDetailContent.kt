/*
 * Builds the app usage detail screen as a single column: the icon, a card with the selected date
 * and total usage, a daily bar chart, a week summary card and a weekly bar chart. The header card
 * reads selectedDateState and usageState, and the week card is built from date and modeState.
 * Tapping a weekly bar writes a new date into selectedDateState. Compose then recomposes and the
 * header shows that date.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.telnerix.call.model.BarChartData
import app.limit.ui2.formatMinutesShort
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Scaffold body of the app usage detail screen: icon, daily summary card and daily/weekly usage charts.
@Composable
fun AppUsageDetailContent(innerPadding: PaddingValues, icon: Drawable?, appItems: List<BarChartData>, weekItems: List<BarChartData>, date: LocalDate, selectedDateState: MutableState<LocalDate>, usageState: MutableState<List<Float>>, modeState: MutableState<List<Float>>) {
    Column(modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Image(painter = rememberDrawablePainter(icon), contentDescription = null, modifier = Modifier.size(60.dp).align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.height(16.dp))
        Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                // The date comes from selectedDateState, not the date parameter, so it follows
                // weekly bar taps; the pattern prints a four-digit year and two-digit month and
                // day.
                Text(text = selectedDateState.value.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), style = MaterialTheme.typography.titleMedium)
                // Summing then calling toInt truncates toward zero, so values 30.6 and 20.7 give
                // 51.3, and 51 is passed to formatMinutesShort.
                Text(text = "总时长: " + formatMinutesShort(usageState.value.sum().toInt()), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // toMutableList hands the chart its own copy of appItems, and the empty callback means
        // daily bars never change the selection.
        UsageBarChart(barData = appItems.toMutableList(), modifier = Modifier.size(400.dp, 150.dp).padding(start = 36.dp, top = 16.dp, end = 16.dp, bottom = 16.dp), textSizeSp = 14, textColor = Color.DarkGray, lineColor = Color.Gray, onBarClicked = { _, _ -> })
        Spacer(modifier = Modifier.height(16.dp))
        // with makes the new WeekRangeSummaryCard the receiver, so Content() is its member.
        Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) { with(WeekRangeSummaryCard(date, modeState)) { Content() } }
        // remember(date) keeps one click lambda until date changes; bar index 0 selects date
        // itself and index 3 selects date.plusDays(3).
        UsageBarChart(barData = weekItems.toMutableList(), unitLabel = "小时", modifier = Modifier.size(400.dp, 150.dp).padding(start = 36.dp, top = 16.dp, end = 16.dp, bottom = 16.dp), scale = 0.4f, textSizeSp = 14, textColor = Color.DarkGray, lineColor = Color.Gray, onBarClicked = remember(date) { { index, _ -> selectedDateState.value = date.plusDays(index.toLong()) } }, period = StatsPeriod.WEEK)
    }
}
