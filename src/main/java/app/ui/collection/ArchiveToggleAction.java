/*
 * Click action that asks a two-argument callback to flip one collection's archived flag, passing
 * the collection id and the new value.
 */
package app.ui.collection;

import com.telnerix.call.data.TodoCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArchiveToggleAction implements Function0 {
    public final Function2 onArchiveToggle;
    public final TodoCollection collection;

    public ArchiveToggleAction(Function2 onArchiveToggle, TodoCollection collection) {
        this.onArchiveToggle = onArchiveToggle;
        this.collection = collection;
    }

    public final Object invoke() {
        String id = this.collection.getId();
        // The flag is read when the click runs and sent inverted, so a collection that is archived
        // now is sent false.
        Boolean archived = !this.collection.isArchived();
        this.onArchiveToggle.invoke(id, archived);
        return Unit.INSTANCE;
    }
}
