/*
 * Suspension frame for FocusFlowCollector.emit: on resume it stores the raw outcome and re-enters
 * emit with itself, which needs the suppression to subclass the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation(
    @JvmField val owner: FocusFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit while keeping the lower label bits, before calling emit again.
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
