/*
 * Turns a one-argument callback into a no-argument action bound to one LimitGroupUiModel, so it
 * can be used as a click handler; kind picks what the callback receives.
 */
package app.limit.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final LimitGroupUiModel source;

    public CallbackThunk(Function1 function1, LimitGroupUiModel limitGroupUiModel, int i) {
        this.kind = i;
        this.callback = function1;
        this.source = limitGroupUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 passes the whole model, and every other kind passes source.getId().
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.source);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
        }
    }
}
