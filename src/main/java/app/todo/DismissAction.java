package app.todo;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.data.TodoCollection;
import com.telnerix.call.ui.todo.TodoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that always clears the view model's selection and sets visibleState. kind decides the
 * value and the order.
 */
public final class DismissAction implements Function0 {
    public final int kind;
    public final TodoViewModel viewModel;
    public final MutableState visibleState;

    public DismissAction(TodoViewModel todoViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = todoViewModel;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 2 clear the selection before setting visibleState true. Kind 1 and any other
        // kind set it false before clearing. Keep that order if branches are merged.
        switch (this.kind) {
            case 0:
                this.viewModel.selectTask(null);
                TodoCollection todoCollection = DefaultTodoCollection.DEFAULT_COLLECTION;
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                TodoCollection todoCollection1 = DefaultTodoCollection.DEFAULT_COLLECTION;
                this.visibleState.setValue(Boolean.FALSE);
                this.viewModel.selectTask(null);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.selectTask(null);
                TodoCollection todoCollection2 = DefaultTodoCollection.DEFAULT_COLLECTION;
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.viewModel.selectTask(null);
                return Unit.INSTANCE;
        }
    }
}
