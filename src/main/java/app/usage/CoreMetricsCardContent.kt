/*
 * Renders a card body inside a parent column: a header row with a fixed heading and a details
 * button labelled with `title`, then a row with two metrics from an optional `DailyStats`. Tapping
 * the button runs `onDetailsClick`. Each metric's change is computed by
 * `PercentFormatter.calculateChangeRate` from today's and yesterday's values converted to `Long`.
 * When `dailyStats` is null, null arguments are passed to it.
 */
package app.usage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.DailyStats

/**
 * Composable function for the card content.
 */
@Composable
fun ColumnScope.CoreMetricsCardContent(
    title: String,
    onDetailsClick: () -> Unit,
    dailyStats: DailyStats?
) {
    // The inner column adds 16 dp on every side, so the header and metrics are inset from the card
    // edge.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("概览", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // `clip` comes before `background`, so the 10%-alpha primaryContainer tint is drawn
            // only inside the 25 dp rounded shape.
            TextButton(
                onClick = onDetailsClick,
                modifier = Modifier
                    .height(40.dp)
                    .width(80.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .padding(0.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.1f)),
            ) { Text(title) }
        }
        Spacer(Modifier.height(16.dp))
        // With null `dailyStats`, the usage-time string template renders the text null, while the
        // unlock count falls back to 0 through the elvis operator.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // 屏幕使用时长
            MetricItem(
                label = "使用时长",
                value = "${dailyStats?.totalUsageTimeS}",
                change = PercentFormatter.calculateChangeRate(
                    dailyStats?.totalUsageTime?.toLong(), dailyStats?.yesterdayTotalTime?.toLong()
                )
            )

            // 解锁次数
            MetricItem(
                label = "解锁次数",
                value = "${dailyStats?.unlockCount ?: 0}",
                change = PercentFormatter.calculateChangeRate(
                    dailyStats?.unlockCount?.toLong(), dailyStats?.yesterdayUnlockCount?.toLong()
                )
            )
        }
    }
}
