/*
 * Function2 that calls TaskListComponents.DueDateChip again with its captured arguments when
 * Compose restarts that call, passing along the composer it receives.
 */
package app.todo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final long dueDate;
    public final boolean isCompleted;
    public final boolean isOverdue;
    public final int changedFlags;

    /**
     * Arguments arrive as (dueDate, changedFlags, isCompleted, isOverdue), which is not the field
     * order, so callers must keep to this order.
     */
    public ComposableWrapper(long j, int i, boolean z, boolean z2) {
        this.dueDate = j;
        this.isCompleted = z;
        this.isOverdue = z2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored; instead the captured flags, with bit 0 set, are run through
        // updateChangedFlags and passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TaskListComponents.DueDateChip(this.dueDate, this.isCompleted, this.isOverdue, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
