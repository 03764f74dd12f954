/*
 * Re-runs a text-taking composable with the captured string and change flags. kind 0 renders
 * LimitDeviceOverlayKt.unlockTimeComponent, and any other value renders
 * TaskListComponents.TagChip.
 */
package app.call.floating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.todo.TaskListComponents;

public final class TextComposableWrapper implements Function2 {
    public final int $$changed;
    public final String $text;
    public final int kind;

    public TextComposableWrapper(String str, int i, int i2) {
        this.kind = i2;
        this.$text = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both targets take the Composer and the adjusted flags before the text, so the
                // argument order differs from the constructor's.
                LimitDeviceOverlayKt.unlockTimeComponent((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$text);
                return Unit.INSTANCE;
            default:
                TaskListComponents.TagChip((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$text);
                return Unit.INSTANCE;
        }
    }
}
