/*
 * Writes each emitted value into one of the view model's state flows, picked by the case index
 * fixed at construction; case 0 expects a String, and every other index expects a Number converted
 * to Long.
 */
package app.call.floating

import app.limit.ui2.AppLogger
import com.telnerix.call.ui.float_.FloatViewModel
import kotlinx.coroutines.flow.FlowCollector

class FloatFlowCollector(
    private val viewModel: FloatViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (caseIndex) {
            0 -> {
                // A value that is not a String throws here; empty text, or text equal to the
                // current value, is skipped and not logged.
                val newText = value as String
                if (newText.isNotEmpty() && newText != viewModel.textFlow.value) {
                    AppLogger.log("应用切换: $newText", viewModel.TAG)
                    viewModel.textFlow.value = newText
                }
            }
            1 -> viewModel.durationFlow.value = (value as Number).toLong()
            2 -> viewModel.progressFlow.value = (value as Number).toLong()
            3 -> viewModel.startTimeFlow.value = (value as Number).toLong()
            else -> viewModel.endTimeFlow.value = (value as Number).toLong()
        }
    }
}
