/*
 * Compose content for a yearly overview card: a header row with a title and a SelectDateView, then
 * a row with average monthly usage on the left and year-over-year change on the right. The three
 * callbacks pass straight through to SelectDateView's previous, picker and next actions. A null
 * stats value makes both figures render from zero instead of failing.
 */
package app.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import app.focus.SelectDateView
import app.limit.ui2.formatMinutesShort

import com.telnerix.call.model.YearlyStats

/**
 * The card is drawn by invoking an instance inside a ColumnScope, so callers must already be in a
 * Column; stats may be null while data is absent.
 */
internal class YearlyOverviewCardContent(val onMore:() -> Unit, val onInfo:() -> Unit, val onRetry:() -> Unit, val stats:YearlyStats?) {
    @Composable
    operator fun ColumnScope.invoke() {
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.Companion.padding(PaddingValues(16.dp)),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Companion.Start
        ) {
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                verticalAlignment = androidx.compose.ui.Alignment.Companion.CenterVertically
            ) {
                androidx.compose.material3.Text(
                    text = "年度概览",
                    style = androidx.compose.material3.MaterialTheme.typography.titleMedium
                )
                // Remembering the wrapper keyed on onInfo hands SelectDateView the same lambda
                // across recompositions until onInfo itself changes.
                val onInfoClick = remember(onInfo) { { onInfo() } }
                // onMore drives the previous action and onRetry the next action, so these names do
                // not match the buttons they control.
                SelectDateView(
                    onPrevious = onMore,
                    onClickPicker = onInfoClick,
                    onNext = onRetry
                )
            }
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.Companion.height(
                    8.dp
                )
            )
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                verticalAlignment = androidx.compose.ui.Alignment.Companion.Top
            ) {
                androidx.compose.foundation.layout.Column(
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Companion.Start
                ) {
                    androidx.compose.material3.Text(
                        text = "月均使用",
                        style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                    )

                    androidx.compose.material3.Text(
                        text = formatMinutesShort(if (stats != null) stats.avgMonthlyTime.toInt() else 0),
                        style = androidx.compose.material3.MaterialTheme.typography.titleSmall
                    )
                }
                // End alignment keeps the change label and value flush with the card's right edge,
                // mirroring the left column.
                androidx.compose.foundation.layout.Column(
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Companion.End
                ) {
                    androidx.compose.material3.Text(
                        text = "同比变化",
                        style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                    )
                    // Missing stats fall back to 0, which is not above zero and therefore renders
                    // green.
                    val v: Float = if (stats != null) stats.yearOverYearChange else 0.0f
                    androidx.compose.material3.Text(
                        text = PercentFormatter.formatPercent(v),
                        color = if (v > 0.0f) androidx.compose.ui.graphics.Color.Companion.Red else androidx.compose.ui.graphics.Color.Companion.Green,
                        style = androidx.compose.material3.MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}
