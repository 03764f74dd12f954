/*
 * Invoking this jumps the pager to the tapped page and saves that index in the settings flow. The
 * two steps are not ordered with each other.
 */
package actions

import androidx.compose.foundation.pager.PagerState
import app.store.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A bottom-bar tap: shows page [index] and keeps it as the page to open next time. */
class SelectPageAction(
    private val pagerState: PagerState,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The jump runs in a launched coroutine, so invoke returns before the pager has moved.
        coroutineScope.launch { pagerState.scrollToPage(index) }
        // The save happens at once, so the stored page changes even if the launched jump is
        // cancelled.
        SettingsStore.settingsFlow().update { it.copy(pageIndex = index) }
    }
}
