/*
 * Shows a seven-day range starting at startDate and, under it, the total and the daily average of
 * the values in durationsState. Because the list is read during composition, the card recomposes
 * when that state changes. The range text and both figures pass through formatMinutesShort and
 * ComposeNodeHelper before display.
 */
package unnamed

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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.limit.ui2.formatMinutesShort
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class WeekRangeSummaryCard(
    private val startDate: LocalDate,
    private val durationsState: MutableState<List<Float>>
) {

    /**
     * As a ColumnScope extension it is called from inside a Column, and it adds a full-width
     * padded Column of its own.
     */
    @Composable
    fun ColumnScope.Content() {
        // The range covers seven days, start day included
        val endDate = startDate.plusDays(6)

        // The year is dropped only when the start date falls in the current year. The end date
        // uses the same pattern, so a range starting in a past year shows years at both ends.
        val pattern =
            if (startDate.year == LocalDate.now().year) {
                "MM/dd"
            } else {
                "yyyy/MM/dd"
            }

        val startText = startDate.format(DateTimeFormatter.ofPattern(pattern))
        val endText = endDate.format(DateTimeFormatter.ofPattern(pattern))
        val rangeText = ComposeNodeHelper.buildUrlWithSeparator(startText, "-", endText)

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = rangeText,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Values are summed as floats and truncated by toInt.
                val total = durationsState.value.sum()
                val totalTimeText = formatMinutesShort(total.toInt())
                // The average always divides by seven, whatever the list length: a total of 100
                // gives 14.28…, shown as 14.
                val avgText = formatMinutesShort((total / 7).toInt())

                Text(
                    text = ComposeNodeHelper.buildUrl("总时长: ", totalTimeText),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = ComposeNodeHelper.buildUrl("平均: ", avgText),
                    style =
                        MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
