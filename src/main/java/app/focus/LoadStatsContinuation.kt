// ContinuationImpl 是标准库内部类
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import com.telnerix.call.ui.focus.FocusStatsViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * 续延: loadTotals
 */
class LoadStats续延(
    private val viewModel: FocusStatsViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    // 挂起期间保存的 ViewModel
    var savedViewModel: FocusStatsViewModel? = null

    /**
     * Each resume stores the whole Result wrapper and sets label's sign bit, so 1 becomes
     * -2147483647, then re-enters loadTotals with the view model and this continuation, returning
     * whatever loadTotals returns.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FocusStatsViewModel.loadTotals(viewModel, this)
    }
}
