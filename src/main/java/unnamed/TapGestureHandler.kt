/*
 * Handles pointer input either through tap detection with WheelPickerLambda or through a raw event
 * loop with PointerDragHandler; both get the same list, state, callback and offset state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(private val list: ArrayList<Any?>, private val state: MutableState<Any?>, private val function: Function2<Any?, Any?, Any?>, private val offsetState: MutableState<Any?>, private val mode: Int) : PointerInputEventHandler {
    /**
     * Mode 0 chooses tap detection; every other value chooses the event loop.
     */
    override suspend fun PointerInputScope.invoke() { if (mode == 0) { detectTapGestures(onTap = WheelPickerLambda(this, list, state, function, offsetState)) } else { awaitPointerEventScope(PointerDragHandler(list, state, function, offsetState)) } }
}
