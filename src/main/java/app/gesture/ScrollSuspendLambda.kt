/*
 * Runs DismissDialogLambda.moveItem for the given controller and the two items as a coroutine
 * body, so the move can be launched on a scope.
 */
package app.gesture

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScrollSuspendLambda(
    private val controller: DismissDialogLambda,
    private val fromItem: LazyItemInfo,
    private val toItem: LazyItemInfo,
    continuation: Continuation<*>?,
    private val switchIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DismissDialogLambda.moveItem(controller, fromItem, toItem)
    }
}
