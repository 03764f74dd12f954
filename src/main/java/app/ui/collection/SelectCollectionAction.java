/*
 * Action that writes the captured collection into selectedState, replacing whatever it held;
 * Compose readers of that state then recompose with the new collection.
 */
package app.ui.collection;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.data.TodoCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectCollectionAction implements Function0 {
    public final TodoCollection collection;
    public final MutableState selectedState;

    public SelectCollectionAction(TodoCollection collection, MutableState selectedState) {
        this.collection = collection;
        this.selectedState = selectedState;
    }

    public final Object invoke() {
        this.selectedState.setValue(this.collection);
        return Unit.INSTANCE;
    }
}
