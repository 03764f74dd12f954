/*
 * Zero-argument action, picked by kind, that reads the current value of a Compose MutableState and
 * hands it to a callback. Kind 0 submits non-blank text and then clears the field. Kind 1 passes
 * the value on as an Integer, and any other kind passes the string as it is.
 */
package invite;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextSubmitAction implements Function0 {
    public final int kind;
    public final Function1 onSubmit;
    public final MutableState inputState;

    public TextSubmitAction(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.onSubmit = function1;
        this.inputState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Empty or whitespace-only text is dropped without calling onSubmit. After a
                // submit the field is set to "", so a second press does nothing until new text is
                // typed.
                if (!StringsKt.isBlank((String) this.inputState.getValue())) {
                    this.onSubmit.invoke((String) this.inputState.getValue());
                    this.inputState.setValue("");
                }
                return Unit.INSTANCE;
            case 1:
                // The state must hold a Number, or the cast throws. A Long of 5 is cut down to the
                // Integer 5, and larger values wrap as intValue does.
                this.onSubmit.invoke(Integer.valueOf(((Number) this.inputState.getValue()).intValue()));
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this passes blank strings through and leaves the state as it is.
                this.onSubmit.invoke((String) this.inputState.getValue());
                return Unit.INSTANCE;
        }
    }
}
