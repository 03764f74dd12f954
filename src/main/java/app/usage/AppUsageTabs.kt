/*
 * Draws the usage report's tab row. The row instance emits four Tab composables and gives each one
 * a new AppUsageTabs with that tab's index as its text, so every label reads the same
 * MutableIntState that the row's click handlers are built from.
 */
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
 *
 * The state comes first and the index second. Any index outside 0 to 3 gives the tab row, not
 * a label.
 */
class AppUsageTabs(val selectedTab: MutableIntState, val caseIndex: Int) : Function2<Composer?, Int, Unit> {
    /**
     * A null composer throws at p1!! before anything is drawn.
     */
    override fun invoke(p1: Composer?, p2: Int) = p1!!.runComposable {
        when (caseIndex) {
            // Tab labels 日报 / 周报 / 月报 / 年报. A label is primary-colored only while the
            // shared state holds its index, else onSurfaceVariant.
            in 0..3 -> Text(
                listOf("日报", "周报", "月报", "年报")[caseIndex],
                color = if (selectedTab.intValue == caseIndex) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Row of the four report tabs
            // Selection is worked out from the state on every pass. Exactly one tab is
            // selected while the value is 0 to 3, and none is selected otherwise.
            // Tabs are emitted in index order 0 to 3, and this order sets their order in
            // the row.
            else -> for (index in 0..3) {
                // For example, with the state at 1 only the second Tab is selected and only its 周报
                // label uses the primary colour. Setting the state to 3 moves both to 年报 on the
                // next pass.
                Tab(
                    selected = selectedTab.intValue == index,
                    // The click handler is built only when this slot is empty, then stored. Later
                    // passes reuse that first instance, and it keeps the state object it was built
                    // with even if a different one arrives later.
                    onClick = remember { IntStateSetter(selectedTab, index) } as () -> Unit,
                    text = AppUsageTabs(selectedTab, index) as @Composable () -> Unit
                )
            }
        }
    }
}
