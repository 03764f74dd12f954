package app.usage

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.ui.compose.runComposable

/**
 * One class serves five composable bodies: caseIndex 0 to 3 draws the label of the tab with that
 * index, and any other value draws the row of all four tabs. The labels and the row share one
 * selectedTab state.
 */
class AppUsageTabs(val selectedTab: MutableIntState, val caseIndex: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) = p1!!.runComposable {
        when (caseIndex) {
            // Tab labels 日报 / 周报 / 月报 / 年报: primary while selected, else onSurfaceVariant.
            in 0..3 -> Text(
                listOf("日报", "周报", "月报", "年报")[caseIndex],
                color = if (selectedTab.intValue == caseIndex) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Row of the four report tabs; each click handler is remembered once.
            else -> for (index in 0..3) {
                Tab(
                    selected = selectedTab.intValue == index,
                    onClick = remember { IntStateSetter(selectedTab, index) } as () -> Unit,
                    text = AppUsageTabs(selectedTab, index) as @Composable () -> Unit
                )
            }
        }
    }
}
