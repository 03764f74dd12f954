/*
 * Feeds each pointer event to selectBarAt, along with the item list, the two states and onDrag. It
 * passes the first pointer's x position and the area width.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerDragHandler(
    private val items: ArrayList<Any>,
    private val positionState: MutableState<Float>,
    private val onDrag: (Int?, Float) -> Unit,
    private val offsetState: MutableState<Float>
) {
    /**
     * Called with a PointerInputScope receiver; the loop ends only when its coroutine is
     * cancelled.
     */
    suspend fun PointerInputScope.handleDrag() {
        awaitPointerEventScope {
            while (true) {
                val pointerEvent = awaitPointerEvent()
                val position = pointerEvent.changes.first().position.x

                selectBarAt(
                    position,
                    size.width,
                    items,
                    { offsetState.value = it },
                    positionState,
                    onDrag
                )
            }
        }
    }
}
