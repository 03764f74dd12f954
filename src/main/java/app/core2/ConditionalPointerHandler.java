/*
 * Bridges a Compose pointer-input block to a handler made from the enabled flag and callback.
 * invoke opens an awaitPointerEventScope and runs a DateRangeCallback in it.
 */
package app.core2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

public final class ConditionalPointerHandler implements PointerInputEventHandler {
    public final Function0 callback;
    public final boolean enabled;

    public ConditionalPointerHandler(boolean enabled, Function0 callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Function0 function = this.callback;
        boolean enabled = this.enabled;
        // The flag and the callback are copied into the DateRangeCallback, with a null third
        // argument. All event handling happens inside that scope.
        Object awaitPointerEventScope = pointerInputScope.awaitPointerEventScope(new DateRangeCallback(enabled, function, null), continuation);
        // The suspension marker is passed up unchanged so the coroutine can resume later.
        // Otherwise the call finished and Unit is returned.
        if (awaitPointerEventScope == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return awaitPointerEventScope;
        }
        return Unit.INSTANCE;
    }
}
