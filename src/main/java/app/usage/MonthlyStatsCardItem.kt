/*
 * Places the monthly stats content in a full-width Material3 card with 8 dp vertical padding, as
 * one item of a lazy list. The view model and both state holders are passed unchanged to
 * MonthlyStatsCardContent, and the value it returns is invoked with the card's column scope as
 * receiver.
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
import com.telnerix.call.model.MonthlyStats
import com.telnerix.call.ui.appusage.MonthUsageViewModel

/**
 * Renders [MonthlyStatsCardContent] inside a `LazyItemScope`-scoped surface (Material3 Card).
 */
class MonthlyStatsCardItem(
    private val viewModel: MonthUsageViewModel,
    private val state: State<MonthlyStats>,
    private val monthlyState: State<MonthlyStats?>
) {
    @Composable
    fun LazyItemScope.Content() {
        val cardModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
        Card(modifier = cardModifier) {
            MonthlyStatsCardContent(viewModel, state, monthlyState)(this)
        }
    }
}
