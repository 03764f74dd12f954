package app.usage

import app.core2.DispatchingCollector

/**
 * Re-enters [DispatchingCollector.emit] when its suspended call resumes.
 */
class FlowEmitContinuation(
    private val owner: DispatchingCollector
) {
    /**
     * Passes null to emit and returns its result.
     */
    suspend fun resume(): Any? = owner.emit(null)
}
