// ContinuationImpl 是标准库内部类
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import app.ui.compose.FocusFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * FocusFlowCollector.emit 的续延类
 */
class Flow收集续延8(
    private val collector: FocusFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * label and result live on this object between suspensions of emit, and invokeSuspend
     * overwrites result with each Result it receives.
     */
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in Integer.MIN_VALUE leaves the low bits intact, so a label of 1 becomes
        // -2147483647, before emit is called again with null.
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
