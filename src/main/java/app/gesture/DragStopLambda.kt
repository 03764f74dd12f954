/*
 * Ends a drag gesture: when a drag Start interaction is held in dragStartState it launches
 * ActivityAction with that interaction on the given scope, then calls onCancel only if a drag was
 * in progress and clears that flag.
 */
package app.gesture

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragStopLambda(
    private val interactionSource: MutableInteractionSource,
    private val dragStartState: MutableState<*>,
    private val wasDragging: MutableState<Boolean>,
    private val onCancel: Function0<Unit>,
    private val scope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        val start = dragStartState.value as DragInteraction.Start?
        if (start != null) {
            scope.launch(block = ActivityAction(interactionSource, start, null))
        }
        if (wasDragging.value) {
            onCancel.invoke()
        }
        // Clearing the flag means a second call in a row skips onCancel.
        wasDragging.value = false
    }
}
