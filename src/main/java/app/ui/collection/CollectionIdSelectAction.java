/*
 * No-argument action that passes the captured collection's id to onSelect and returns Unit; the id
 * is read when the action runs, not at construction.
 */
package app.ui.collection;

import com.telnerix.call.data.TodoCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollectionIdSelectAction implements Function0 {
    public final Function1 onSelect;
    public final TodoCollection collection;

    public CollectionIdSelectAction(Function1 onSelect, TodoCollection collection) {
        this.onSelect = onSelect;
        this.collection = collection;
    }

    public final Object invoke() {
        String id = this.collection.getId();
        this.onSelect.invoke(id);
        return Unit.INSTANCE;
    }
}
