package app.usage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.model.DailyStats
import com.telnerix.call.model.YearlyStats
import java.time.LocalDate

internal fun LazyListScope.statsList(
    showAll: Boolean,
    yearsState: State<List<YearlyStats>>,
    appsState: State<Map<LocalDate, List<AppUsageStats>>>,
    expandedState: MutableState<Set<Int>>,
    selectedState: State<*>,
    listState: State<List<DailyStats>>,
    selectedLabel: Long,
    onClick: (Long) -> Unit,
    onMore: () -> Unit
) {
    // These three items always come first, ahead of the daily rows.
    item(content = ButtonContent(yearsState, appsState, expandedState))
    item(content = StatsHeader(selectedState))
    item(content = StatsItemRenderer(listState))
    
    // Only the first four entries unless the full list is requested
    val items = if(showAll)listState.value else listState.value.take(4)

    items(items) { stats: DailyStats ->
        ItemContentFactory(stats,selectedLabel, onClick)
    }

    // The more button appears only in the truncated view. Ten days give four rows plus this
    // button, while showAll gives all ten rows and no button.
    if (!showAll) {
        item(content = ActionButtonItem(onMore))
    }
}
