/*
 * Supplies the confirm-button content for two dialogs, and the kind field picks which. Each branch
 * remembers a TextSubmitAction built from the value callback and the shared MutableState, then
 * renders a text button that runs that action. Compose invokes it with the composer and the change
 * flags. The two branches differ only in group key, action variant, button library and label
 * lambda.
 */
package app.limit.ui;

import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.todo.TagInputButtonContent;
import invite.TextSubmitAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogButtonLambda implements Function2 {
    public final int kind; // 0 for the daily limit dialog, otherwise the tag input dialog
    public final Function1 onValueChange;
    /**
     * This state is captured into the TextSubmitAction when the action is built. It is not part of
     * the change check that decides rebuilding.
     */
    public final MutableState state;

    public DialogButtonLambda(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.onValueChange = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two flag bits equal 2 and the composer may
                // skip. Otherwise the button is built again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(58446519, intValue, -1, "com.telnerix.call.ui.limit.DailyLimitDialog.<anonymous> (DailyLimitDialog.kt:130)");
                    }
                    // The replace group brackets the remembered action so its slot keeps a stable
                    // position, and start and end must pair.
                    composer.startReplaceGroup(-500495475);
                    Function1 function1 = this.onValueChange;
                    // Only a change in the callback rebuilds the action. A new state object on its
                    // own keeps the previously remembered action.
                    boolean changed = composer.changed(function1);
                    Object rememberedValue = composer.rememberedValue();
                    // The empty sentinel means nothing is stored yet, as on first composition, so
                    // the action is created in that case too.
                    if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                        // Passes variant 1, distinct from the 2 used by the default branch.
                        rememberedValue = new TextSubmitAction(function1, this.state, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Uses the material library's TextButton with ComposableSingletons2.lambda0 as
                    // its content.
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons2.lambda0, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1395381774, intValue2, -1, "com.telnerix.call.ui.todo.components.TagInputDialog.<anonymous> (TagInputDialog.kt:34)");
                    }
                    // Follows the same remember-then-render steps as branch 0, under its own group
                    // key.
                    composer2.startReplaceGroup(-1191916549);
                    Function1 function12 = this.onValueChange;
                    boolean changed2 = composer2.changed(function12);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        // Variant 2 of TextSubmitAction is used here.
                        rememberedValue2 = new TextSubmitAction(function12, this.state, 2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    // This branch uses the Material 3 TextButton, unlike the material one in
                    // branch 0.
                    androidx.compose.material3.ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, (Function3) TagInputButtonContent.lambda, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
