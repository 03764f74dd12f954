/*
 * Exposes only await from a kotlinx Deferred, so holders can wait on the request but cannot cancel
 * it through this wrapper.
 */
package app.task

import kotlinx.coroutines.Deferred

/**
 * A started request the caller waits for: await gives its result, or throws what the request
 * threw.
 */
class DeferredTask<T>(private val deferred: Deferred<T>) {
    suspend fun await(): T = deferred.await()
}
