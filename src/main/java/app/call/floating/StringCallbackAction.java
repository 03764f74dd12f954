/*
 * Passes a captured string to a captured callback when invoked, and returns Unit. All three kind
 * branches make the same call. The constructor takes kind, text and callback in that order.
 */
package app.call.floating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int kind;
    public final Function1 $callback;
    public final String $text;

    public StringCallbackAction(int i, String str, Function1 function1) {
        this.kind = i;
        this.$callback = function1;
        this.$text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$callback.invoke(this.$text);
                break;
            case 1:
                this.$callback.invoke(this.$text);
                break;
            default:
                this.$callback.invoke(this.$text);
                break;
        }
        return Unit.INSTANCE;
    }
}
