/*
 * Shared do-nothing callback: invoke has no side effects and returns Unit, so one instance serves
 * every caller.
 */
package app.ui.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
