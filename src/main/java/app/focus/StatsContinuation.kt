/*
 * Keeps the suspended state of FocusStatsViewModel.loadDayStats. Its fields stay on this object
 * between resumptions. On resume, invokeSuspend stores the result and sets the sign bit of label
 * while keeping the lower bits. It then calls loadDayStats again with null as its second argument
 * and this object. The suppression allows extending the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import com.telnerix.call.ui.focus.FocusStatsViewModel
import java.time.LocalDate
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StatsContinuation(
    private val statsModel: FocusStatsViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var viewModel: FocusStatsViewModel? = null
    var page: Int = 0
    var count: Int = 0
    var date: LocalDate? = null
    var index: Int = 0
    var result: Result<Any?> = Result.success(null)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return FocusStatsViewModel.loadDayStats(statsModel, null, this)
    }
}
