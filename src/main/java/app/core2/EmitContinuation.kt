/*
 * Continuation used when DispatchingCollector.emit suspends. It holds a label and the resume
 * value, and when resumed it calls emit again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    @JvmField val outer: DispatchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var suspendLabel: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        // The resume value is stored before emit is called again, so it is already present when
        // emit runs.
        this.result = result
        // Marks the continuation as resumed for the emit state machine.
        suspendLabel = suspendLabel or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
