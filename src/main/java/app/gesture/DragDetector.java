/*
 * Declares one suspending drag-detection call that takes start, stop and cancel callbacks, a drag
 * Function2 and the continuation.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function2;

public interface DragDetector {
    Object detectDrag(PointerInputScope pointerInputScope, DragStartLambda dragStartLambda, DragStopLambda dragStopLambda, DragCancelLambda dragCancelLambda, Function2 function2, DragContinuation dragContinuation);
}
