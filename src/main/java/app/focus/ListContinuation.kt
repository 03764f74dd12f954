/*
 * Keeps the suspended state of FocusStatsViewModel.loadDayColors so that call can resume.
 * invokeSuspend stores the delivered result, flags label, and calls loadDayColors again with this
 * object. The suppression lets the class extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import com.telnerix.call.ui.focus.FocusStatsViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ListContinuation(
    private val sessionModel: FocusStatsViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var viewModel: FocusStatsViewModel? = null
    var items: List<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting only the sign bit keeps the lower state bits.
        this.label = this.label or Int.MIN_VALUE
        return FocusStatsViewModel.loadDayColors(sessionModel, this)
    }
}
