/*
 * Displays one lazy-list item as a full-width card whose content comes from `YearlyStatsCardBody`,
 * built from the shared `expandedState` and invoked inside the card.
 */
package app.usage

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun LazyItemScope.YearlyStatsItem(expandedState: State<List<*>>) {
    // Vertical padding of 8 dp separates this card from neighbouring list items.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) { with(YearlyStatsCardBody(expandedState)) { invoke() } }
}
