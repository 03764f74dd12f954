package app.usage;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves five composable bodies: caseIndex 0 to 3 draws the label of the tab with that
 * index, and any other value draws the row of all four tabs. The labels and the row share one
 * selectedTab state.
 */
public final class AppUsageTabs implements Function2 {
    public final int caseIndex;
    public final MutableIntState selectedTab;

    /**
     * The state comes first and the index second. Any index outside 0 to 3 gives the tab row, not
     * a label.
     */
    public AppUsageTabs(MutableIntState mutableIntState, int i) {
        this.caseIndex = i;
        this.selectedTab = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                // Tab label: daily report
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The label is skipped only when the low two bits of the changed flags equal 2 and
                // the composer allows skipping. Otherwise the color is read again from the current
                // selection.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1545585243, intValue, -1, "com.example.call.ui.appusage.AppUsageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppUsageScreen.kt:115)");
                    }
                    long j;
                    // The label is primary-colored only while the shared state holds 0. Any other
                    // value, including one outside 0 to 3, gives onSurfaceVariant.
                    if (this.selectedTab.getIntValue() == 0) {
                        // The two branches use distinct group keys so the composer can tell which
                        // color branch ran on the previous pass. Any added branch needs its own
                        // unique key.
                        composer.startReplaceGroup(1985102368);
                        j = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1985104649);
                        j = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        composer.endReplaceGroup();
                    }
                    TextKt.Text_Nvy7gAk("\u65e5\u62a5", null, j, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Tab label: weekly report
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(296978194, intValue, -1, "com.example.call.ui.appusage.AppUsageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppUsageScreen.kt:126)");
                    }
                    long j2;
                    // This follows the first label's pattern with index 1. The index must equal
                    // the one the row uses for this tab's selection and click handler.
                    if (this.selectedTab.getIntValue() == 1) {
                        composer.startReplaceGroup(1985118720);
                        j2 = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1985121001);
                        j2 = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        composer.endReplaceGroup();
                    }
                    TextKt.Text_Nvy7gAk("\u5468\u62a5", null, j2, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Tab label: monthly report
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1834686893, intValue, -1, "com.example.call.ui.appusage.AppUsageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppUsageScreen.kt:137)");
                    }
                    long j5;
                    // This follows the first label's pattern with index 2, matching the row's
                    // third tab.
                    if (this.selectedTab.getIntValue() == 2) {
                        composer.startReplaceGroup(1985135072);
                        j5 = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1985137353);
                        j5 = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        composer.endReplaceGroup();
                    }
                    TextKt.Text_Nvy7gAk("\u6708\u62a5", null, j5, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Tab label: yearly report
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(328615316, intValue, -1, "com.example.call.ui.appusage.AppUsageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppUsageScreen.kt:148)");
                    }
                    long j6;
                    // This follows the first label's pattern with index 3, matching the row's
                    // fourth tab.
                    if (this.selectedTab.getIntValue() == 3) {
                        composer.startReplaceGroup(1985151424);
                        j6 = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1985153705);
                        j6 = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        composer.endReplaceGroup();
                    }
                    TextKt.Text_Nvy7gAk("\u5e74\u62a5", null, j6, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Row of the four report tabs
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1243986933, intValue, -1, "com.example.call.ui.appusage.AppUsageScreen.<anonymous>.<anonymous>.<anonymous> (AppUsageScreen.kt:111)");
                    }
                    MutableIntState state = this.selectedTab;
                    // Selection is worked out from the state on every pass. Exactly one tab is
                    // selected while the value is 0 to 3, and none is selected otherwise.
                    boolean z = state.getIntValue() == 0;
                    composer.startReplaceGroup(-1366037838);
                    // The click handler is built only when this slot is empty, then stored. Later
                    // passes reuse that first instance, and it keeps the state object it was built
                    // with even if a different one arrives later.
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new IntStateSetter(state, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The lambda key 1545585243 equals the trace key of label case 0. The index
                    // given to the new AppUsageTabs must match the one in the handler and in z.
                    // The other three tabs follow the same pairing.
                    TabKt.Tab_wqdebIU(z, onClick, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1545585243, true, new AppUsageTabs(state, 0), composer, 54), null, 0L, 0L, null, composer, 24624, 492);
                    boolean z1 = state.getIntValue() == 1;
                    composer.startReplaceGroup(-1366021486);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new IntStateSetter(state, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    TabKt.Tab_wqdebIU(z1, onClick2, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(296978194, true, new AppUsageTabs(state, 1), composer, 54), null, 0L, 0L, null, composer, 24624, 492);
                    boolean z2 = state.getIntValue() == 2;
                    composer.startReplaceGroup(-1366005134);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        rememberedValue3 = new IntStateSetter(state, 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 onClick3 = (Function0) rememberedValue3;
                    composer.endReplaceGroup();
                    TabKt.Tab_wqdebIU(z2, onClick3, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1834686893, true, new AppUsageTabs(state, 2), composer, 54), null, 0L, 0L, null, composer, 24624, 492);
                    boolean z3 = state.getIntValue() == 3;
                    composer.startReplaceGroup(-1365988782);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == companion.getEmpty()) {
                        rememberedValue4 = new IntStateSetter(state, 3);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 onClick4 = (Function0) rememberedValue4;
                    composer.endReplaceGroup();
                    // Tabs are emitted in index order 0 to 3, and this order sets their order in
                    // the row.
                    TabKt.Tab_wqdebIU(z3, onClick4, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(328615316, true, new AppUsageTabs(state, 3), composer, 54), null, 0L, 0L, null, composer, 24624, 492);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
