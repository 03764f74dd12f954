package app.limit.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import pickers.ComposableSingletons$DateTimePickersKt;
import ui.todo.search.SearchTextFieldContent;
import app.store.DeviceLimitConfig;
import app.todo.DismissAction;
import app.todo.TodoScreenComposables;
import app.focus.BooleanStateSetter;
import app.focus.ButtonContentLambda;

import com.telnerix.call.ui.todo.TodoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Function2 that renders one of four composable slots, chosen by caseId. The Composer comes first
 * and the changed-flags int second. Each case expects owner, state and extra to hold the types it
 * casts them to.
 */
public final class ScreenSlotLambda implements Function2 {
    // Selects which screen slot this instance renders
    public final int caseId;
    public final Object owner;
    public final MutableState state;
    public final Object extra;

    /**
     * The two constructors differ only in the order of the second and third parameters. Both fill
     * the same four fields.
     */
    public ScreenSlotLambda(Object obj, MutableState mutableState, Object obj2, int i) {
        this.caseId = i;
        this.owner = obj;
        this.state = mutableState;
        this.extra = obj2;
    }

    public ScreenSlotLambda(Object obj, Object obj2, MutableState mutableState, int i) {
        this.caseId = i;
        this.owner = obj;
        this.extra = obj2;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits equal 2, no input changed, so the body may be skipped when
                // the composer allows skipping. Any other value forces the body to run.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // traceEventStart and traceEventEnd are both guarded by the same check, so
                        // they stay paired.
                        ComposerKt.traceEventStart(1449665898, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.limit.LimitDeviceScreen.<anonymous>.<anonymous> (LimitDeviceScreen.kt:248)");
                    }
                    DeviceLimitConfig deviceLimitConfig = (DeviceLimitConfig) this.owner;
                    String str = deviceLimitConfig.getContinuousUseLimit() + "分钟";
                    composer.startReplaceGroup(177586317);
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // This is remembered without a key, so the setter built on the first pass
                    // keeps the first state instance for the life of this group.
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new BooleanStateSetter(this.state, 26);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    LimitDeviceScreenKt.settingItem("连续使用时长", str, (Function0<Unit>) rememberedValue, composer, 390);
                    String str2 = deviceLimitConfig.getForcedBreakDuration() + "分钟";
                    // The group key must stay different from the first setting's group, or the two
                    // remembered setters would be confused.
                    composer.startReplaceGroup(177593419);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        // In case 0, extra must be a MutableState. A different type fails this
                        // cast at composition time.
                        rememberedValue2 = new BooleanStateSetter((MutableState) this.extra, 27);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    LimitDeviceScreenKt.settingItem("强制休息时长", str2, (Function0<Unit>) rememberedValue2, composer, 390);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Leaving the previous output in place is only valid because no input changed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-184868467, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.todo.TodoScreen.<anonymous> (TodoScreen.kt:145)");
                    }
                    // The floating button is emitted only while the drawer is closed. When the
                    // drawer is open, this slot emits nothing.
                    if (((DrawerState) this.owner).isClosed()) {
                        composer2.startReplaceGroup(-1841589318);
                        // The action is rebuilt only when the view model instance changes. A new
                        // state object alone does not rebuild it.
                        boolean changedInstance = composer2.changedInstance(this.extra);
                        Object rememberedValue3 = composer2.rememberedValue();
                        if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new DismissAction((TodoViewModel) this.extra, this.state, 0);
                            composer2.updateRememberedValue(rememberedValue3);
                        }
                        Function0 function0 = (Function0) rememberedValue3;
                        composer2.endReplaceGroup();
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA(function0, null, null, 0L, 0L, null, null, (Function2) TodoScreenComposables.lambda1, composer2, 12582912, 126);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1856245131, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.todo.components.ReminderTimePickerDialog.<anonymous> (DateTimePickers.kt:41)");
                    }
                    composer3.startReplaceGroup(1518280183);
                    // Bitwise | runs both changed() calls on every pass. Each call records its
                    // value in the slot table, so short-circuiting would shift the slots.
                    boolean changed = composer3.changed((Function2) this.owner) | composer3.changed((Function0) this.extra);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // The handler captures owner, extra and state. It is rebuilt only when
                        // owner or extra changes.
                        rememberedValue4 = new androidx.compose.foundation.lazy.T5yQk(13, (Function2) this.owner, (Function0) this.extra, this.state);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function02 = (Function0) rememberedValue4;
                    composer3.endReplaceGroup();
                    ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons$DateTimePickersKt.lambda1, composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every caseId other than 0 to 2 lands here. owner must be a FocusRequester and extra
            // a Function0.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1294954965, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.todo.search.TodoSearchScreen.<anonymous> (TodoSearchScreen.kt:51)");
                    }
                    // rememberComposableLambda keeps the title and action lambdas stable across
                    // recompositions. This lets TopAppBar skip them when they are unchanged.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-872063343, true, new SearchTextFieldContent((FocusRequester) this.owner, this.state), composer4, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1120031537, true, new ButtonContentLambda(18, (Function0) this.extra), composer4, 54), null, 0.0f, null, null, null, composer4, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
