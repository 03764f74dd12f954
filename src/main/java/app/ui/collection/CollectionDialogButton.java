/*
 * Composable content for a dialog's text button. It remembers a CollectionSearchAction as the
 * click handler and renders a TextButton whose content is IconComposables.collapseIconLambda. The
 * four MutableState objects, the collection and the callbacks are captured at construction and
 * handed to the remembered action, so the action and this button share the same dialog state.
 */
package app.ui.collection;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.telnerix.call.data.TodoCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class CollectionDialogButton implements Function2 {
    public final MutableState visibleState;
    public final MutableState textState;
    public final MutableState errorState;
    public final MutableState toggleState;
    public final TodoCollection collection;
    public final Function1 onSelect;
    public final Function4 itemContent;
    public final boolean enabled;

    public CollectionDialogButton(
            MutableState visibleState,
            MutableState textState,
            MutableState errorState,
            MutableState toggleState,
            TodoCollection collection,
            Function1 onSelect,
            Function4 itemContent,
            boolean enabled
    ) {
        this.visibleState = visibleState;
        this.textState = textState;
        this.errorState = errorState;
        this.toggleState = toggleState;
        this.collection = collection;
        this.onSelect = onSelect;
        this.itemContent = itemContent;
        this.enabled = enabled;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int resId = ((Number) p2).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer reports skipping; in
        // that case skipToGroupEnd reuses the previous output.
        if ((resId & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2040261514, resId, -1, "com.telnerix.call.ui.todo.collection.CollectionDialog.<anonymous> (CollectionDialog.kt:105)");
            }

            composer.startReplaceGroup(-1889312105);
            // The non-short-circuit | makes every changed() call run on each pass, so all four
            // keys are compared in the same order each time. The MutableState fields are not keys,
            // so a remembered action keeps the state objects it was built with until a key
            // changes.
            boolean invalid = composer.changed(this.enabled) | composer.changedInstance(
                    this.collection) | composer.changed(this.onSelect) | composer.changed(
                    this.itemContent);
            Object remembered = composer.rememberedValue();
            // A new action is built when any key changed or when nothing is stored yet (the Empty
            // sentinel on first composition). Otherwise the stored instance is reused, so
            // TextButton sees a stable onClick.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                Function0 function0 = new CollectionSearchAction(this.visibleState, this.textState, this.errorState, this.toggleState, this.collection, this.onSelect, this.itemContent, this.enabled);
                composer.updateRememberedValue(function0);
                remembered = function0;
            }

            composer.endReplaceGroup();
            // The remembered action is cast back to Function0 for onClick, and collapseIconLambda
            // supplies the button content; the remaining optional parameters are passed as null or
            // false.
            ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) IconComposables.collapseIconLambda, composer, 805306368, 510);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }

            return Unit.INSTANCE;
        }

        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
