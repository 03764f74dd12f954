/*
 * Renders a confirm text button whose label is IconComposables.collapseIconLambda. It remembers a
 * TimeRangeSaveAction built from the given range, the confirm callback and five MutableState
 * objects, and hands it to the button as the click action. The action is rebuilt only when the
 * range instance or the callback changes. The whole body is skipped when the change flags and the
 * composer allow it.
 */
package app.limit.ui;

import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.collection.IconComposables;
import com.telnerix.call.data.TimeRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TimeSettingButton implements Function2 {
    public final TimeRange range;
    public final Function1 onConfirm;
    /**
     * The four time fields and pickerState are passed on to TimeRangeSaveAction when it is built.
     */
    public final MutableState startHourState;
    public final MutableState startMinuteState;
    public final MutableState endHourState;
    public final MutableState endMinuteState;
    public final MutableState pickerState;

    public TimeSettingButton(TimeRange timeRange, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.range = timeRange;
        this.onConfirm = function1;
        this.startHourState = mutableState;
        this.startMinuteState = mutableState2;
        this.endHourState = mutableState3;
        this.endMinuteState = mutableState4;
        this.pickerState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two flag bits equal 2 and the composer reports skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-923260891, intValue, -1, "com.telnerix.call.ui.limit.TimeSettingDialog.<anonymous> (TimeSettingDialog.kt:164)");
            }
            // The group around the remembered action must be closed by the matching
            // endReplaceGroup below.
            composer.startReplaceGroup(1738995985);
            TimeRange timeRange = this.range;
            // Uses | rather than || so both checks run on every call. Each records its argument
            // for the next comparison, so skipping one would leave its stored value stale. The
            // range is compared by identity, so an equal but new TimeRange still rebuilds the
            // action.
            boolean changedInstance = composer.changedInstance(timeRange) | composer.changed(this.onConfirm);
            Object rememberedValue = composer.rememberedValue();
            // A new action is also made when nothing is remembered yet. A change to the states
            // alone reuses the old action.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new TimeRangeSaveAction(timeRange, this.onConfirm, this.startHourState, this.startMinuteState, this.endHourState, this.endMinuteState, this.pickerState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) IconComposables.collapseIconLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
