/*
 * Function1 that takes an index, reads that element of the captured list and returns null,
 * whatever the kind.
 */
package app.todo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexAccessor implements Function1 {
    public final int kind;
    public final ArrayList snapshotStateList;

    public IndexAccessor(ArrayList arrayList, int i) {
        this.kind = i;
        this.snapshotStateList = arrayList;
    }

    /**
     * A non-Number argument throws ClassCastException, and an index outside 0 to size-1 throws
     * IndexOutOfBoundsException; otherwise the element is read and discarded.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.snapshotStateList.get(((Number) obj).intValue());
                return null;
            case 1:
                this.snapshotStateList.get(((Number) obj).intValue());
                return null;
            default:
                this.snapshotStateList.get(((Number) obj).intValue());
                return null;
        }
    }
}
