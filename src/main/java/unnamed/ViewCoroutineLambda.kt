/*
 * Suspends until the pager's scroll animation to selectedTab's page ends; the page number is read
 * when the lambda runs, not when it is built.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The Limits tab's effect on a tab click: scrolls the pager to the selected tab. */
class ViewCoroutineLambda(
    private val pagerState: PagerState,
    private val selectedTab: MutableState<Int>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(selectedTab.value)
    }
}
