/*
 * Lays out a month overview in two rows: a header with the formatted month and a date selector
 * wired to the given callbacks, then a row pairing average daily usage with the month-over-month
 * change. All figures come from the stats value captured at construction, and each shows as zero
 * when that value or its field is null. Nothing here is stored or mutated, so showing new data
 * needs a new instance.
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
import androidx.compose.ui.unit.dp

import app.focus.SelectDateView
import app.limit.ui2.formatMinutesShort

import com.telnerix.call.model.MonthlyStats

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MonthlyOverviewContent(
    private val month: LocalDate,
    private val onOpen: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onDismiss: () -> Unit,
    private val stats: MonthlyStats?
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(16.dp)) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pattern yyyy年M月 prints the month without a leading zero, so March renders as 3
                // rather than 03, after the four-digit year.
                Text(
                    text = "月度概览 · ${month.format(DateTimeFormatter.ofPattern("yyyy年M月"))}",
                    style = MaterialTheme.typography.titleMedium
                )
                // The three callbacks are passed by position in the order open, refresh, dismiss,
                // so that order must match the selector's parameters.
                SelectDateView(
                    onOpen, { onRefresh() }, onDismiss
                )
            }
            // Separates the header row from the figures row by 8dp.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // 使用列显示“日均使用”
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "日均使用",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // A null stats object or a null average falls back to 0 before formatting, so
                    // the card shows zero usage instead of an empty value.
                    Text(
                        text = formatMinutesShort(stats?.avgDailyTime?.toInt()?:0),
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                // 使用列显示“环比变化”
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = "环比变化",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Only a strictly positive change turns red. Zero, negative and missing stats
                    // all show green, so a change of 0.05 is red and 0 is green.
                    Text(
                        text = PercentFormatter.formatPercent(stats?.monthOverMonthChange ?: 0f),
                        style = MaterialTheme.typography.titleSmall,
                        color = if ((stats?.monthOverMonthChange ?: 0f) > 0f) Color.Red else Color.Green,
                    )
                }
            }
        }
    }
}
