/*
 * Picks between the two Compose drag detectors by kind. Every callback is forwarded unchanged.
 * Kind 0 uses detectDragGesturesAfterLongPress, and any other kind uses detectDragGestures. The
 * two shared instances cover both cases, so callers pick a detector by reference rather than by
 * flag.
 */
package app.gesture;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class DragGestureDetector implements DragDetector {
    /**
     * With kind 0, a drag is recognised only after a long press.
     */
    public static final DragGestureDetector afterLongPress = new DragGestureDetector(0);
    public static final DragGestureDetector plain = new DragGestureDetector(1);
    /**
     * 0 selects the long-press detector; every other value selects the plain one.
     */
    public final int kind;

    public DragGestureDetector(int i) {
        this.kind = i;
    }

    @Override // app.gesture.DragDetector
    public final Object detectDrag(PointerInputScope pointerInputScope, DragStartLambda dragStartLambda, DragStopLambda dragStopLambda, DragCancelLambda dragCancelLambda, Function2 function2, DragContinuation dragContinuation) {
        switch (this.kind) {
            case 0:
                Object detectDragGesturesAfterLongPress = DragGestureDetectorKt.detectDragGesturesAfterLongPress(pointerInputScope, dragStartLambda, dragStopLambda, dragCancelLambda, function2, dragContinuation);
                // The suspension marker is returned as-is so the caller suspends, and Unit means
                // detection already finished.
                if (detectDragGesturesAfterLongPress == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return detectDragGesturesAfterLongPress;
                }
                return Unit.INSTANCE;
            default:
                Object detectDragGestures = DragGestureDetectorKt.detectDragGestures(pointerInputScope, dragStartLambda, dragStopLambda, dragCancelLambda, function2, dragContinuation);
                if (detectDragGestures == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return detectDragGestures;
                }
                return Unit.INSTANCE;
        }
    }
}
