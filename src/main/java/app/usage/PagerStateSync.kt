/*
 * Saves the pager's settled page. The coroutine lambda calls updatePagerState, which copies the
 * current page into the UI state and then writes it into the settings flow.
 */
package app.usage

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.store.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 6 (the Limits tab): when the pager settles on a page, it becomes the selected tab and is saved. */
class UiStateCoroutine(
    private val pager: PagerState,
    private val state: MutableState<Int>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updatePagerState(pager, state)
}

suspend fun updatePagerState(pager: PagerState, state: MutableState<Int>) {
    // This must run before the loop, which copies state.value, so the stored page index is the one
    // just read.
    state.value = pager.currentPage
    val flow = SettingsStore.settingsFlow()
    // Compare-and-set retry. If another writer changes the settings between the read and the
    // write, compareAndSet fails and the copy is rebuilt from the newer value, so that writer's
    // fields are kept.
    while (true) {
        val current = flow.value
        if (flow.compareAndSet(current, current.copy(
                limitPageIndex = state.value
            ))) break
    }
}
