/*
 * Collects one of the four UsageLimitFlows state flows into the view model, chosen by the case
 * index: 0 is session time, 1 the continuous limit, 2 the daily limit, and any other index the app
 * limit. Each branch passes a collector index shifted up by one, so no branch here reaches the
 * collector's text case 0.
 */
package app.call.floating

import com.telnerix.call.ui.float_.FloatViewModel

class FloatFlowObserver(
    private val viewModel: FloatViewModel,
    private val caseIndex: Int,
) {


    /**
     * Suspends as long as the calling coroutine runs, because collecting a StateFlow never
     * completes on its own.
     */
    suspend fun observe() {
        when (caseIndex) {
            0 -> {
                UsageLimitFlows.sessionTimeFlow.collect(
                    FloatFlowCollector(
                        viewModel,
                        1
                    )
                )

            }

            1 -> {
                // 连续使用限制
                UsageLimitFlows.continuousLimitFlow.collect(
                    FloatFlowCollector(
                        viewModel,
                        2
                    )
                )
            }

            2 -> {
                // 每日使用限制
                UsageLimitFlows.dailyLimitFlow.collect(
                    FloatFlowCollector(
                        viewModel,
                        3
                    )
                )
            }

            else -> {
                // 应用限制
                UsageLimitFlows.appLimitFlow.collect(
                    FloatFlowCollector(
                        viewModel,
                        4
                    )
                )
            }
        }

    }
}
