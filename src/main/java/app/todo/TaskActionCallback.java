/*
 * Click callback that either selects a task in the view model and raises a boolean flag, or stores
 * a FocusCategory and raises a flag. The two constructors set up these two shapes: the first
 * stores the view model and task for kinds 0 to 2, the second fixes kind 3 and stores the category
 * along with a second state.
 */
package app.todo;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.data.FocusCategory;
import com.telnerix.call.data.TodoCollection;
import com.telnerix.call.data.TodoTask;
import com.telnerix.call.ui.todo.TodoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskActionCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final MutableState state;
    public final Object value;

    /**
     * Use only with kinds 0 to 2; any other kind reaches the default branch, whose FocusCategory
     * cast of the view model throws ClassCastException.
     */
    public TaskActionCallback(TodoViewModel todoViewModel, TodoTask todoTask, MutableState mutableState, int i) {
        this.kind = i;
        this.target = todoViewModel;
        this.value = todoTask;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((TodoViewModel) this.target).selectTask((TodoTask) this.value);
                TodoCollection todoCollection = DefaultTodoCollection.DEFAULT_COLLECTION;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((TodoViewModel) this.target).selectTask((TodoTask) this.value);
                TodoCollection todoCollection = DefaultTodoCollection.DEFAULT_COLLECTION;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2:
                ((TodoViewModel) this.target).selectTask((TodoTask) this.value);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Writes the category into state first, then sets the second state, held in value,
                // to true.
                this.state.setValue((FocusCategory) this.target);
                ((MutableState) this.value).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    public TaskActionCallback(FocusCategory focusCategory, MutableState mutableState, MutableState mutableState2) {
        this.kind = 3;
        this.target = focusCategory;
        this.state = mutableState;
        this.value = mutableState2;
    }
}
