/*
 * Wraps a FocusViewModel so its toggleMode call can be passed anywhere a no-argument Kotlin
 * Function0 callback is expected. Each invocation toggles the mode once and returns Unit.
 */
package app.focus;

import com.telnerix.call.ui.focus.FocusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusViewModelAction implements Function0 {
    public final int variant;
    public final FocusViewModel viewModel;

    public FocusViewModelAction(FocusViewModel focusViewModel, int variant) {
        this.variant = variant;
        this.viewModel = focusViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.toggleMode();
                // Returning Unit.INSTANCE meets Function0's Object result, because the callback
                // produces no value.
                return Unit.INSTANCE;
            default:
                this.viewModel.toggleMode();
                return Unit.INSTANCE;
        }
    }
}
