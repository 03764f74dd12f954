package app.usage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.DailyStats

internal fun LazyListScope.statsList(
    showAll: Boolean,
    selectedStats: DailyStats?,
    selectedLabel: String,
    showPicker: MutableState<Boolean>,
    hourlyState: State<List<BarChartData>>,
    apps: List<AppUsageData>,
    maxUsage: Long,
    onClick: (AppUsageData) -> Unit,
    onMore: () -> Unit
) {
    // These three items always come first, ahead of the app rows.
    item { CoreMetricsCard(selectedStats, selectedLabel) { showPicker.value = true } }
    item { DailyStatsCardItem(hourlyState)(this) }
    item { AppUsagePieChart(apps) }
    
    // Only the first four entries unless the full list is requested
    val items = if(showAll) apps else apps.take(4)

    items(items.size) { index ->
        AppUsageItems(items, maxUsage, onClick, index)
    }

    // The more button appears only in the truncated view. Ten apps give four rows plus this
    // button, while showAll gives all ten rows and no button.
    if (!showAll) {
        item { ActionButtonItem(onMore)(this) }
    }
}
