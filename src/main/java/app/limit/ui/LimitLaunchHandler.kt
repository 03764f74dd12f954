/*
 * Callback on a call type that maps the fixed case index to a label, starts StateUpdateLambda with
 * both in the given scope, then clears the shared Boolean state.
 */
package app.limit.ui

import androidx.compose.runtime.MutableState
import app.launch.StateUpdateLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LimitLaunchHandler(
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean>,
    private val caseIndex: Int,
) : (Int) -> Unit {
    override fun invoke(callType: Int) {
        // Index 0, 1 or 2 gives 5, 6 or 7; any other index gives 4.
        val mode =
            when (caseIndex) {
                0 -> 5
                1 -> 6
                2 -> 7
                else -> 4
            }
        scope.launch {
            StateUpdateLambda(
                callType = callType,
                label = mode,
            )
        }
        // Set as soon as launch returns, without waiting for the coroutine.
        state.value = false
    }
}
