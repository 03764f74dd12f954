/*
 * Draws a weekly usage card inside the caller's column: a title, then two columns spread to the
 * left and right edges. The left column shows average daily time and week-over-week change, and
 * the right column shows the health score. When weeklyStats is null, the average line is left out
 * and the change and score are shown as 0. Text colors depend on the values: a positive change is
 * red, and the score falls into red, yellow or green bands.
 */
package app.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.telnerix.call.model.WeeklyStats

import app.limit.ui2.formatMinutesLong

@Composable
fun ColumnScope.WeeklyOverviewContent(
    weeklyStats: WeeklyStats?
) {
    val avgDailyTime = weeklyStats?.avgDailyTime
    // Null defaults keep the change and score texts always present, showing 0 when there is no
    // data.
    val weekOverWeekChange = weeklyStats?.weekOverWeekChange ?: 0f
    val healthScore = weeklyStats?.healthScore ?: 0

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 卡片标题
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "近一周使用概览",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        // SpaceBetween pushes the two stat columns to opposite edges of the card.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "日均使用",
                    style = MaterialTheme.typography.bodyMedium
                )
                // Drawn only when an average exists; toInt drops the fraction before formatting,
                // so 90.7 is passed as 90.
                avgDailyTime?.let {
                    Text(
                        text = formatMinutesLong(it.toInt()),
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                Text(
                    text = PercentFormatter.formatPercent(weekOverWeekChange),
                    style = MaterialTheme.typography.bodySmall,
                    color = if (weekOverWeekChange > 0) Color.Red else Color.Green
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "健康评分", style = MaterialTheme.typography.bodyMedium)
                // Scores 0–40 are red and 41–70 yellow; everything else, including values above 70
                // and negative values, falls to green, so 55 shows yellow.
                Text(
                    text = healthScore.toString(),
                    style = MaterialTheme.typography.titleLarge,
                    color = when (healthScore) {
                        in 0..40 -> Color.Red
                        in 41..70 -> Color.Yellow
                        else -> Color.Green
                    }
                )
            }
        }
    }
}
