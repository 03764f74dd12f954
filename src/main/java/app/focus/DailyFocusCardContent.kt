/*
 * Fills the daily focus card column with a header row, a stats row and a one-line summary, all
 * read from one FocusStatsUiState snapshot. The header shows either a today label or the selected
 * date and forwards the three callbacks to SelectDateView. The summary averages three day-over-day
 * change rates and maps the average to text and a color, unless all three previous-day values are
 * zero.
 */
package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.runComposable
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DailyFocusCardContent(val stats: FocusStatsUiState, val onFirst: Function0<Unit>, val onSecond: Function0<Unit>, val onThird: Function0<Unit>) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int): Unit = p2.runComposable {
        val spacing = 16.dp
        val modifier = Modifier.padding(PaddingValues(spacing, spacing, 0.dp, spacing))
        val arrangement = Arrangement
        val alignment = Alignment
        val stats = this.stats

        // Outer column: header row, stats row and the summary Text.
        Column(modifier, arrangement.Top, alignment.Start) {
        // Header row: date label and date selection
        Row(Modifier.fillMaxWidth(), arrangement.SpaceBetween, alignment.CenterVertically) {

        val selectedDate = stats.selectedDate
        // The comparison uses the device date at composition time, so the label changes only when
        // the card recomposes.
        val text = if (selectedDate == LocalDate.now()) {
            val label = "当日 · 今天"

            label
        } else {
            val string3 = "日期 · "
            // The pattern gives a two-digit month and a two-digit day with no year.
            val dateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd")

            string3 + stats.selectedDate.format(dateTimeFormatter)
        }
        Text(text, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // onFirst goes to SelectDateView as its first argument, followed by onSecond and onThird
        // in order.
        val onDatePickerClick = this@DailyFocusCardContent.onFirst

        SelectDateView(onDatePickerClick, this@DailyFocusCardContent.onSecond, this@DailyFocusCardContent.onThird)
        }
        Spacer(Modifier.height(spacing))

        // Stats row
        Row(Modifier.fillMaxWidth(), arrangement.SpaceEvenly, alignment.Top) {
        val string6 = "专注次数"

        StatItem(string6, stats.dailyFocusCount.toString())
        val string5 = "专注时长"
        val string8 = "分钟"

        StatItem(string5, stats.dailyFocusTime.toString() + string8)
        val string4 = "完成事件"

        StatItem(string4, stats.dailyCompletedCount.toString())
        }
        val state2 = stats.focusTimeChangeRate
        val focusCountChangeRate = stats.focusCountChangeRate
        // Average of the three day-over-day change rates
        val changeRate = (state2 + focusCountChangeRate + stats.completedCountChangeRate) / 3

        val string10 = "无前一日数据"
        // When all three previous-day values are zero, the no-data label wins whatever changeRate
        // is.
        val pair = if (stats.previousDayFocusTime == 0 && stats.previousDayFocusCount == 0 && stats.previousDayCompletedCount == 0) {
            string10 to Color.Gray
        } else {
            // Above 0.1 the text gives a percentage: the average of 0.15 shown above yields the
            // rise text with 15 and green.
            if (changeRate > 0.1f) {
                val prefix3 = "整体较前一日提升 "
                val suffix3 = "%"
                // toInt truncates toward zero, so 0.157 becomes 15, not 16.
                val percent = (changeRate * 100).toInt()
                val color3 = Color(0xFF4CAF50)

                (prefix3 + percent + suffix3) to color3
            } else {
                if (changeRate < -0.1f) {
                    val prefix2 = "整体较前一日下降 "
                    val suffix2 = "%"
                    // The rate is negated so the shown number is positive: -0.25 becomes a drop of
                    // 25.
                    val percent2 = (-changeRate * 100).toInt()
                    val color2 = Color(0xFFE53935)

                    (prefix2 + percent2 + suffix2) to color2
                } else {
                    // Covers the range from just above 0 up to and including 0.1, because the
                    // first test above is strictly greater than 0.1.
                    if (changeRate > 0.0f) {
                        val string12 = "整体较前一日略有提升"
                        val color0 = Color(0xFF4CAF50)

                        string12 to color0
                    } else {
                        if (changeRate < 0.0f) {
                            val string9 = "整体较前一日略有下降"
                            val color = Color(0xFFE53935)

                            string9 to color
                        } else {
                            // Reached at exactly 0, and also when the average is NaN, because
                            // every comparison with NaN is false.
                            val string11 = "整体与前一日持平"
                            val color2 = Color.Gray

                            string11 to color2
                        }
                    }
                }
            }
        }

        val text2 = pair.component1()
        val color = pair.component2()
        val summaryModifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        val center = TextAlign.Center

        Text(text2, summaryModifier, color, fontSize = 12.sp, textAlign = center)
        }
    }
}
