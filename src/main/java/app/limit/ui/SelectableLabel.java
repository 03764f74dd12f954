package app.limit.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Text label for one option in a group. The shared state holds the index of the chosen option.
 */
public final class SelectableLabel implements Function2 {
    public final String text;
    public final int index;
    public final MutableState selected;

    public SelectableLabel(String str, int i, MutableState mutableState) {
        this.text = str;
        this.index = i;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-271882072, intValue, -1, "com.telnerix.call.ui.limit.LimitScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LimitScreen.kt:152)");
            }
            long color;
            // Uses the primary colour only when the selected index equals this label's index.
            // Every other label uses onSurfaceVariant.
            if (PermissionRequiredScreen.readIntState(this.selected) == this.index) {
                // Each branch has its own replace-group key, so flipping the selection replaces
                // the group's slots instead of reusing the other branch's.
                composer.startReplaceGroup(-1786690375);
                color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1786687838);
                color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                composer.endReplaceGroup();
            }
            // Only the text and colour are supplied. The remaining arguments keep the Text
            // defaults.
            TextKt.Text_Nvy7gAk(this.text, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
