package app.focus;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.focus2.DialogComposables;
import app.limit.ui.LimitScreenComposables;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable content shared by several screens; the variant selects which one. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 3 pick their own branch; every other value, including negatives, falls to the
     * default branch.
     */
    public final int variant;
    public final MutableState state;

    public ScreenContentLambda(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        switch (this.variant) {
            case 0:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1014957504, i, -1, "com.telnerix.call.ui.focus.RecordItem.<anonymous> (FocusRecordScreen.kt:220)");
                    }
                    composer.startReplaceGroup(-1283269198);
                    // The callback is built only when the slot holds the empty sentinel, which
                    // happens on first composition, and is reused afterwards. TextButton therefore
                    // gets the same instance each time, and that instance keeps the state captured
                    // then, even if a later call carries a different one.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion_2.getEmpty()) {
                        remembered = new androidx.compose.foundation.text.contextmenu.provider.B4yQp_2(this.state, 22);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    // Mask 510 sets bits 1 to 8, so only onClick and the label content are used
                    // and every other button argument takes its default.
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) FocusRecordComposables.textButtonLabel, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-265471578, i, -1, "com.telnerix.call.ui.focuscategory.CategoryItem.<anonymous>.<anonymous>.<anonymous> (FocusCategoryListScreen.kt:243)");
                    }
                    composer.startReplaceGroup(2087094815);
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == Composer.Companion_2.getEmpty()) {
                        // Same remember-once rule as variant 0: the setter holds the state from
                        // the first composition.
                        remembered2 = new BooleanStateSetter(this.state, 9);
                        composer.updateRememberedValue(remembered2);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) remembered2, null, false, null, null, null, null, null, null, (Function3) DialogComposables.textButtonLabel, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1890465323, i, -1, "com.telnerix.call.ui.limit.AppLimitConfigScreen.<anonymous> (AppLimitConfigScreen.kt:541)");
                    }
                    composer.startReplaceGroup(-616584366);
                    Object remembered3 = composer.rememberedValue();
                    if (remembered3 == Composer.Companion_2.getEmpty()) {
                        remembered3 = new BooleanStateSetter(this.state, 17);
                        composer.updateRememberedValue(remembered3);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.Button((Function0) remembered3, null, false, null, null, null, null, null, null, (Function3) LimitScreenComposables.buttonLabel, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1619207642, i, -1, "com.telnerix.call.ui.limit.AppLimitConfigScreen.<anonymous> (AppLimitConfigScreen.kt:539)");
                    }
                    // The state must hold a String here; any other type fails the cast. Mask
                    // 262142 sets bits 1 to 17, so only the text is passed through and all styling
                    // takes defaults.
                    TextKt.Text_Nvy7gAk((String) this.state.getValue(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(117613775, i, -1, "com.telnerix.call.ui.setting.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:336)");
                    }
                    // The state holds the unsynced record and category counts, or null
                    Pair value = (Pair) this.state.getValue();
                    // A null pair shows 0 for both counts. A pair of 3 and 1 gives 3 records and 1
                    // category. Both elements must be Numbers.
                    int recordCount = value != null ? ((Number) value.getFirst()).intValue() : 0;
                    Pair value1 = (Pair) this.state.getValue();
                    int categoryCount = value1 != null ? ((Number) value1.getSecond()).intValue() : 0;
                    // Both counts are read during composition, so a new pair in the state
                    // re-renders this message.
                    TextKt.Text_Nvy7gAk(androidx.appcompat.graphics.drawable.a9fZx_2.x2NmP(recordCount, categoryCount, "检测到本地有 ", "条专注记录和 ", "个专注分类未同步，请选择操作："), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
