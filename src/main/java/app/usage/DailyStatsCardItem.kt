/*
 * Wraps DailyStatsCardContent in a full-width Material Card and hands it the bar chart list state,
 * so that content reads the state during composition and recomposes when the list changes.
 */
package app.usage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.BarChartData

class DailyStatsCardItem(
    private val monthlyStatsState: State<List<BarChartData>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 8.dp)
        ) {
            with(DailyStatsCardContent(monthlyStatsState)) { invoke() }
        }
    }
}
