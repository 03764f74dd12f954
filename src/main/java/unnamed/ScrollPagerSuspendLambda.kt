/*
 * Suspend helpers: one jumps the pager to a page and saves that index, and the other has the view
 * model load one year's bars.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

import app.store.SettingsStore

import com.telnerix.call.ui.focus.FocusStatsViewModel

import kotlinx.coroutines.flow.update

suspend fun scrollPagerToPage(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
    // The index is saved only after the scroll finishes, and MainScreen reads it back as its start
    // page.
    SettingsStore.stateFlow.update { it.copy(pageIndex = index) }
}

suspend fun reloadYearBars(vm: FocusStatsViewModel, year: Int) {
    vm.loadYearBars(year)
}
