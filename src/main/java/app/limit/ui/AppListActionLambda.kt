/*
 * Click handler that launches a coroutine in scope to remove the entry at position, using mode 0
 * when switchIndex is 0 and mode 1 otherwise.
 */
package app.limit.ui

import app.store.DeviceLimitConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppListActionLambda(
    private val scope: CoroutineScope,
    private val store: DeviceLimitConfig,
    private val position: Int,
    private val switchIndex: Int
): () -> Unit {
    override fun invoke() {
        if (switchIndex == 0) {
            scope.launch { RemoveEntryLambda(store, position, 0)() }
        } else {
            scope.launch { RemoveEntryLambda(store, position, 1)() }
        }
    }
}
