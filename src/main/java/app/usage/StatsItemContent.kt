/*
 * Returns an item lambda that reads its three states when composed. It passes the stats, the
 * selected key and one remembered opener to the card chosen by kind.
 */
package app.usage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.telnerix.call.model.DailyStats
import com.telnerix.call.model.WeeklyStats

/**
 * One item lambda for two screens: kind 0 draws CoreMetricsCard from DailyStats, and any other
 * kind draws WeeklyOverviewCard from WeeklyStats. statsState must hold the matching type or null,
 * and selectedKeyState must hold a non-null String, or the casts below throw. expandedState must
 * hold a Boolean; the card's click sets it to true.
 */
fun StatsItemContent(
    statsState: State<*>,
    selectedKeyState: State<*>,
    expandedState: MutableState<*>,
    kind: Int
): @Composable LazyItemScope.() -> Unit = {
    // The callback is built from expandedState once and kept across recompositions, so the card
    // gets an unchanged parameter.
    @Suppress("UNCHECKED_CAST")
    val open = remember { { (expandedState as MutableState<Boolean>).value = true } }
    when (kind) {
        // Kind is fixed when the lambda is built, so one lambda always draws the same card. The
        // states are read at composition, so later changes recompose the item, and a null stats
        // value reaches the card as null.
        0 -> CoreMetricsCard(statsState.value as DailyStats?, selectedKeyState.value as String, open)
        else -> WeeklyOverviewCard(statsState.value as WeeklyStats?, selectedKeyState.value as String, open)
    }
}
