/*
 * Dispatches one of several callback shapes by caseIndex. Most cases treat the argument as an
 * index into the list held in callback and pass that element to the captured function.
 */
package app.usage

import app.limit.ui.LimitGroupUiModel
import com.telnerix.call.model.AppUsageData

class UsageCallbackLambda(val caseIndex: Int, val captured: Any?, val callback: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Forwards the item only when usageTime divided by 1000 reaches 60; for example,
                // 60000 passes and 59999 is dropped.
                if (((captured as AppUsageData)).usageTime / 1000 >= 60) {
                    ((callback as Function1<AppUsageData, Unit>)).invoke((captured as AppUsageData))
                }
                return Unit
            }
            // An index outside the list throws IndexOutOfBoundsException.
            1 -> return (captured as (Any?) -> Any?).invoke((callback as List<*>).get((it as Number).toInt()))
            2 -> {
                val enabled = it as Boolean
                (captured as Function2<Any?, Any?, Any?>?)?.invoke((callback as LimitGroupUiModel).id, enabled)
                return Unit
            }
            3 -> return (captured as (Any?) -> Any?).invoke((callback as List<*>).get((it as Number).toInt()))
            4 -> return (captured as (Any?) -> Any?).invoke(((callback as ArrayList<*>)).get((it as Number).toInt()))
            5 -> return (captured as (Any?) -> Any?).invoke(((callback as ArrayList<*>)).get((it as Number).toInt()))
            6 -> return (captured as (Any?) -> Any?).invoke((callback as List<*>).get((it as Number).toInt()))
            else -> return (captured as (Any?) -> Any?).invoke(((callback as ArrayList<*>)).get((it as Number).toInt()))
        }
    }
}
