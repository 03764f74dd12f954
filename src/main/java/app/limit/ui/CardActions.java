/*
 * Draws the confirm button of a time-range dialog. When composed, it remembers one click action
 * that holds the callback and the four integer states, and renders a TextButton whose label is
 * LimitComposables.dialogButtonLambda. A click reads the start, end, selected and error states at
 * that moment, in that order, and passes them to dialogContent through DeferredCalendarAction kind
 * 0.
 */
package app.limit.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class CardActions implements Function2<Composer, Integer, Unit> {
    // 点击时以四个状态的当前值调用
    public final Function4<Integer, Integer, Integer, Integer, Unit> dialogContent;

    /**
     * The remembered action keeps the four MutableState objects themselves, not their values. Each
     * should be the same instance on every recomposition, or a click reads a stale one.
     */
    public final MutableState<Integer> startTimeState;

    public final MutableState<Integer> endTimeState;

    public final MutableState<Integer> selectedState;

    public final MutableState<Integer> errorState;

    public CardActions(Function4<Integer, Integer, Integer, Integer, Unit> dialogContent, MutableState<Integer> startTimeState, MutableState<Integer> endTimeState, MutableState<Integer> selectedState, MutableState<Integer> errorState) {
        this.dialogContent = dialogContent;
        this.startTimeState = startTimeState;
        this.endTimeState = endTimeState;
        this.selectedState = selectedState;
        this.errorState = errorState;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer $composer = composer;
        // When the flags report no changed input and the composer allows skipping, the remembered
        // group is reused and nothing is rebuilt.
        if ((num & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-287868979, num, -1, "com.telnerix.call.ui.limit.TimeRangePickerDialog.<anonymous> (LimitDeviceScreen.kt:660)");
            }
            $composer.startReplaceGroup(-631210734);
            // Only dialogContent is a key. The states need not be keys because the action reads
            // their current values when clicked, so a changed start time is seen without
            // rebuilding the action.
            boolean invalid$iv$iv = $composer.changed(this.dialogContent);
            Object it$iv$iv = $composer.rememberedValue();
            if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                // Kind 0 selects the callback branch. The argument order here decides which state
                // fills which callback parameter.
                Function0<Object> action = new DeferredCalendarAction(this.dialogContent, this.startTimeState, this.endTimeState, this.selectedState, this.errorState, 0);
                $composer.updateRememberedValue(action);
                it$iv$iv = action;
            }
            $composer.endReplaceGroup();
            // Only the onClick and content slots are supplied; every other TextButton parameter is
            // left at its default.
            ButtonKt.TextButton((Function0) it$iv$iv, null, false, null, null, null, null, null, null, (Function3) LimitComposables.dialogButtonLambda, $composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

}
