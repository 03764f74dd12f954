/*
 * Action that sends onResult a Pair of the captured collection's id and Boolean.FALSE. The second
 * element is always false here, whatever the collection's state.
 */
package app.ui.collection;

import com.telnerix.call.data.TodoCollection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollectionSelectAction implements Function0 {
    public final Function1 onResult;
    public final TodoCollection collection;

    public CollectionSelectAction(Function1 onResult, TodoCollection collection) {
        this.onResult = onResult;
        this.collection = collection;
    }

    public final Object invoke() {
        Pair pair = new Pair<>(this.collection.getId(), Boolean.FALSE);
        this.onResult.invoke(pair);
        return Unit.INSTANCE;
    }
}
