package app.usage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.ui.appusage.WeekUsageViewModel

// Daily usage card item of the weekly statistics list
fun WeeklyStatsCardContent(
    weekViewModel: WeekUsageViewModel
): @Composable LazyItemScope.() -> Unit = {
    // The 8dp vertical padding on each card leaves 16dp between two adjacent cards.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        content = WeeklyStatsCardBody(weekViewModel)
    )
}
