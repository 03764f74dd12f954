/*
 * Fixed-choice callback: each instance passes one preset value to its onSelect function, chosen by
 * the kind given at construction, and ignores whatever onSelect returns.
 */
package app.ui.setting;

import app.theme.ThemeMode;

import com.telnerix.call.ui.todo.TodoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChoiceAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    /**
     * The kind is fixed here, so each instance always delivers the same value; for example, kind 4
     * always passes TaskFilter.TOMORROW.
     */
    public ChoiceAction(Function1 function1, int i) {
        this.kind = i;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 2 pass a ThemeMode and kinds 3 to 5 pass a TaskFilter, so onSelect must
        // accept that type. Any other kind throws.
        switch (this.kind) {
            // Kinds 0, 1 and 2 map to FOLLOW_SYSTEM, LIGHT and DARK, in that order.
            case 0:
                this.onSelect.invoke(ThemeMode.FOLLOW_SYSTEM);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(ThemeMode.LIGHT);
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(ThemeMode.DARK);
                return Unit.INSTANCE;
            case 3:
                this.onSelect.invoke(TodoViewModel.TaskFilter.TODAY);
                return Unit.INSTANCE;
            case 4:
                this.onSelect.invoke(TodoViewModel.TaskFilter.TOMORROW);
                return Unit.INSTANCE;
            case 5:
                this.onSelect.invoke(TodoViewModel.TaskFilter.THIS_WEEK);
                return Unit.INSTANCE;
            default:
                // The message carries the bad kind, so kind 7 throws with "ChoiceAction kind 7".
                throw new IllegalArgumentException("ChoiceAction kind " + this.kind);
        }
    }
}
