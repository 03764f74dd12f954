/*
 * Collects a boolean flow and keeps the floating count-up service in step with it, starting the
 * service on true and stopping it on false.
 */
package app.launch;

import com.telnerix.call.service.FloatingCountUpService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FloatingCountUpCollector implements FlowCollector {
    public static final FloatingCountUpCollector INSTANCE = new FloatingCountUpCollector();

    @Override
    public final Object emit(Object isBounceState, Continuation continuation) {
        // A null emission fails when it is unboxed, so the flow must only carry non-null Booleans.
        if ((Boolean) isBounceState) {
            FloatingCountUpService.Companion.start();
        } else {
            FloatingCountUpService.Companion.stop();
        }
        return Unit.INSTANCE;
    }
}
