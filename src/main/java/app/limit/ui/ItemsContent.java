/*
 * Renders one row of a lazy list of limit groups. For the row index it picks the group, builds
 * three callbacks bound to that group, and passes them with the group to
 * LimitAppScreenKt.LimitGroupItem. Each callback is kept in the composer's remembered slots. It is
 * rebuilt only when its source callback or the group changes, so the item receives the same
 * references across recompositions.
 */
package app.limit.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import app.usage.UsageCallbackLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

//=================================================================
// 集合内容逻辑
//=================================================================
public final class ItemsContent implements Function4<androidx.compose.foundation.lazy.LazyItemScope, Integer, Composer, Integer, Unit> {
    public final List<LimitGroupUiModel> items;
    public final Function2<LimitGroupUiModel, Integer, Unit> itemContent;
    public final Function1<LimitGroupUiModel, Unit> onPrevious;
    public final Function1<LimitGroupUiModel, Unit> onNext;

    public ItemsContent(List<LimitGroupUiModel> items, Function2<LimitGroupUiModel, Integer, Unit> itemContent, Function1<LimitGroupUiModel, Unit> onPrevious, Function1<LimitGroupUiModel, Unit> onNext) {
        this.items = items;
        this.itemContent = itemContent;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
    }

    @Override
    public Unit invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, Integer num, Composer composer, Integer num2) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = lazyItemScope;
        int intValue = num;
        Composer composer2 = composer;
        int intValue2 = num2;
        int i = intValue2;
        // If the caller's flags leave the scope's status unknown (bits 1–2 clear), the composer is
        // asked: 4 means changed, 2 means unchanged.
        if ((intValue2 & 6) == 0) {
            i |= composer2.changed(lazyItemScope2) ? 4 : 2;
        }
        // The same applies to the index in bits 16 and 32. For example, a new index sets 32, and i
        // becomes num2 | 32.
        if ((intValue2 & 48) == 0) {
            i |= composer2.changed(intValue) ? 32 : 16;
        }
        // Work is skipped only when the masked flags equal 146, meaning the scope and index are
        // both marked unchanged, and the composer agrees. Any changed input, such as bit 4 or 32,
        // makes the row recompose.
        if (composer2.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index comes from the lazy list and must be within items. If items is shorter
            // than the count given to the list, get throws IndexOutOfBoundsException.
            LimitGroupUiModel group = this.items.get(intValue);
            composer2.startReplaceGroup(132775082);
            composer2.startReplaceGroup(2082495436);
            // Using | instead of || evaluates both checks, so the composer records both keys every
            // time and its slot order stays consistent.
            boolean invalid$iv$iv = composer2.changed(this.itemContent) | composer2.changedInstance(group);
            Object it$iv$iv = composer2.rememberedValue();
            if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                // Cast below to a Boolean-taking callback. Its behavior with itemContent and the
                // group comes from UsageCallbackLambda kind 2.
                Object value$iv$iv = new UsageCallbackLambda(2, this.itemContent, group);
                composer2.updateRememberedValue(value$iv$iv);
                it$iv$iv = value$iv$iv;
            }
            Function1 function1 = (Function1) it$iv$iv;
            composer2.endReplaceGroup();
            Function1<Boolean, Unit> function12 = function1;
            composer2.startReplaceGroup(2082499271);
            boolean invalid$iv$iv2 = composer2.changed(this.onPrevious) | composer2.changedInstance(group);
            Object it$iv$iv2 = composer2.rememberedValue();
            if (invalid$iv$iv2 || it$iv$iv2 == Composer.Companion.getEmpty()) {
                // CallbackThunk kind 0 binds onPrevious to this group as a no-argument callback. A
                // new group rebuilds it.
                Object value$iv$iv2 = new CallbackThunk(this.onPrevious, group, 0);
                composer2.updateRememberedValue(value$iv$iv2);
                it$iv$iv2 = value$iv$iv2;
            }
            Function0 function0 = (Function0) it$iv$iv2;
            composer2.endReplaceGroup();
            Function0<Unit> function02 = function0;
            composer2.startReplaceGroup(2082501064);
            boolean invalid$iv$iv3 = composer2.changed(this.onNext) | composer2.changedInstance(group);
            Object it$iv$iv3 = composer2.rememberedValue();
            if (invalid$iv$iv3 || it$iv$iv3 == Composer.Companion.getEmpty()) {
                // Kind 1 does the same with onNext, kept in its own remembered group so the two
                // callbacks never share a slot.
                Object value$iv$iv3 = new CallbackThunk(this.onNext, group, 1);
                composer2.updateRememberedValue(value$iv$iv3);
                it$iv$iv3 = value$iv$iv3;
            }
            Function0 function03 = (Function0) it$iv$iv3;
            composer2.endReplaceGroup();
            LimitAppScreenKt.LimitGroupItem(group, function12, function02, function03, composer2, 8);
            // Closes the group opened before the three inner ones. Start and end calls must pair
            // in nested order or the composer's slot table is corrupted.
            composer2.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when the inputs are unchanged; the composer reuses what this row emitted
            // last time.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
