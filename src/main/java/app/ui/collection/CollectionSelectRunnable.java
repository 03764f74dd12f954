/*
 * Action whose payload for onSelect depends on kind: the collection id as a String, or a Pair of
 * the id and false.
 */
package app.ui.collection;

import com.telnerix.call.data.TodoCollection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollectionSelectRunnable implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final TodoCollection collection;

    public CollectionSelectRunnable(Function1 onSelect, TodoCollection collection, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.collection = collection;
    }

    public final Object invoke() {
        // Only kind 0 sends the bare id. Any other value, for example 1 or -1, falls to the
        // default branch and sends a Pair, so the same callback type receives a String or a Pair
        // depending on how each instance was built.
        switch (kind) {
            case 0:
                String id = this.collection.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;

            default:
                Pair pair = new Pair<>(this.collection.getId(), Boolean.FALSE);
                this.onSelect.invoke(pair);
                return Unit.INSTANCE;
        }
    }
}
