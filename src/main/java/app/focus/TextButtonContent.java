/*
 * Composable body for a TextButton whose click handler is a remembered FocusItemEditAction; two
 * call sites share this class and differ only by kind. Kind 0 uses remember group 296979438,
 * content lambdaNine and action tag 0. Any other kind uses group -1283277748, content lambdaFive
 * and action tag 1. In both branches, the handler is rebuilt only when onEdit or the item changes.
 */
package app.focus;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.telnerix.call.data.FocusItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextButtonContent implements Function2 {
    /**
     * 0 selects the first branch. Every other value, not only 1, takes the second branch.
     */
    public final int kind;
    public final Function1 onEdit;
    public final FocusItem item;
    /**
     * Passed into each FocusItemEditAction but not used as a remember key, so a new state object
     * on its own does not rebuild the action.
     */
    public final MutableState state;

    public TextButtonContent(Function1 function1, FocusItem focusItem, MutableState mutableState, int i) {
        this.kind = i;
        this.onEdit = function1;
        this.item = focusItem;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1627745111, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.focus.EditRecordDialog.<anonymous> (FocusRecordScreen.kt:252)");
                    }
                    // The replace group gives the remembered slot a stable position each time this
                    // branch recomposes.
                    composer.startReplaceGroup(296979438);
                    Function1 function1 = this.onEdit;
                    // A plain | rather than || makes both checks run. Each changed call records
                    // its argument in the slot table, and short-circuiting would skip recording
                    // the item.
                    boolean changed = composer.changed(function1) | composer.changedInstance(this.item);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt on first composition, when the slot still holds the
                    // Empty marker, or when onEdit or the item has changed. Otherwise the cached
                    // handler is reused, so recomposition does not allocate.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FocusItemEditAction(function1, this.item, this.state, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Changed flags 805306368 mark the content lambda as static. Default mask 510
                    // leaves the eight parameters between onClick and content at their defaults.
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) FocusScreenComposables.lambdaNine, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1559830078, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.focus.RecordItem.<anonymous> (FocusRecordScreen.kt:210)");
                    }
                    composer2.startReplaceGroup(-1283277748);
                    Function1 function12 = this.onEdit;
                    boolean changed2 = composer2.changed(function12) | composer2.changedInstance(this.item);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // This branch passes tag 1 rather than the 0 used in the first branch.
                        rememberedValue2 = new FocusItemEditAction(function12, this.item, this.state, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, (Function3) FocusScreenComposables.lambdaFive, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
