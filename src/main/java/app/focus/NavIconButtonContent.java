/*
 * Renders a top-bar icon button whose click runs a NavCallback bound to the captured
 * NavHostController, with screenIndex choosing the content lambda, the NavCallback integer and the
 * group keys. All seven branches repeat one pattern: skip when unchanged, open a replace group,
 * remember the callback keyed on the controller instance, close the group, then call IconButton.
 * Indices 0 to 5 have their own branch, and any other value, negatives included, takes the default
 * branch. Both values are set once in the constructor and never change.
 */
package app.focus;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import app.focus2.DialogComposables;
import app.limit.ui.SharedComposableLambdas;
import app.ui.setting.SettingsLambdas;
import invite.InviteScreenComposables;
import unnamed.NavCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavIconButtonContent implements Function2 {

    public final int screenIndex;
    /**
     * Passed to each remembered NavCallback and also used as the remember key, so a new controller
     * instance yields a new callback.
     */
    public final NavHostController navController;

    /**
     * Arguments come as controller first and index second, the reverse of the field order.
     */
    public NavIconButtonContent(NavHostController navHostController, int index) {
        this.screenIndex = index;
        this.navController = navHostController;
    }

    /**
     * Every branch casts p1 to Composer and unboxes p2 as the change flags, so arguments of other
     * types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {

        // The branches differ only in trace key, replace-group key, NavCallback integer (9, 10,
        // 14, 15, 16, 19, 20 in order) and content lambda, so a change to the shared pattern has
        // to be made in all seven.
        switch (this.screenIndex) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // Low two flag bits equal to 2 with a skipping composer mean the inputs are
                // unchanged, e.g. changed = 6 gives 6 & 3 = 2, so the group is skipped and nothing
                // is emitted again.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing runs only while a trace is recording, and each start is matched by
                    // the end call below on the same path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(501391223, changed, -1, "com.telnerix.call.ui.focus.BackgroundMusicScreen.<anonymous>.<anonymous> (BackgroundMusicScreen.kt:61)");
                    }
                    // Wraps the remember slot in a keyed group; startReplaceGroup and
                    // endReplaceGroup must stay paired, or the slot table is left unbalanced
                    // before IconButton emits.
                    composer.startReplaceGroup(-1030665665);
                    NavHostController controller = this.navController;
                    // changedInstance compares the controller by identity with the value from the
                    // last composition.
                    boolean key = composer.changedInstance(controller);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt on first composition, when the slot holds the Empty
                    // marker, or when the controller instance differs; otherwise the stored
                    // NavCallback is reused, so IconButton keeps the same onClick object.
                    if (key || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new NavCallback(controller, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Default mask 62 sets bits 1 to 5, so modifier, enabled, colors,
                    // interactionSource and the sixth parameter take defaults and the false passed
                    // here is ignored; changed 1572864 is 3 shifted left by 19, flagging the
                    // content lambda (parameter 6) as static.
                    IconButtonKt.IconButton(callback, null, false, null, null, null, (Function2) FocusComposables.secondLambda, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Both the skip path and the draw path return Unit, because Function2 must yield
                // an object.
                return Unit.INSTANCE;

            // Same pattern as index 0, with NavCallback integer 10 and
            // FocusScreenComposables.lambdaTwo as the button content.
            case 1:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Number) p2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1887515771, changed2, -1, "com.telnerix.call.ui.focus.FocusRecordScreen.<anonymous>.<anonymous> (FocusRecordScreen.kt:44)");
                    }
                    composer2.startReplaceGroup(-1254845716);
                    NavHostController controller2 = this.navController;
                    boolean key2 = composer2.changedInstance(controller2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (key2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        rememberedValue2 = new NavCallback(controller2, 10);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 callback2 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    IconButtonKt.IconButton(callback2, null, false, null, null, null, (Function2) FocusScreenComposables.lambdaTwo, composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            // Same pattern with NavCallback integer 14 and ComposableLambdaHolder.secondaryLambda
            // as content.
            case 2:
                Composer composer3 = (Composer) p1;
                int changed3 = ((Number) p2).intValue();
                if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1064664289, changed3, -1, "com.telnerix.call.ui.focus.FocusSettingScreen.<anonymous>.<anonymous> (FocusSettingScreen.kt:58)");
                    }
                    composer3.startReplaceGroup(-1927171019);
                    NavHostController controller3 = this.navController;
                    boolean key3 = composer3.changedInstance(controller3);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (key3 || rememberedValue3 == Composer.Companion_2.getEmpty()) {
                        rememberedValue3 = new NavCallback(controller3, 14);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Function0 callback3 = (Function0) rememberedValue3;
                    composer3.endReplaceGroup();
                    IconButtonKt.IconButton(callback3, null, false, null, null, null, (Function2) ComposableLambdaHolder.secondaryLambda, composer3, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            // Same pattern with NavCallback integer 15 and DialogComposables.categoryEditLambda as
            // content.
            case 3:
                Composer composer4 = (Composer) p1;
                int changed4 = ((Number) p2).intValue();
                if ((changed4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1594661229, changed4, -1, "com.telnerix.call.ui.focuscategory.FocusCategoryListScreen.<anonymous>.<anonymous> (FocusCategoryListScreen.kt:53)");
                    }
                    composer4.startReplaceGroup(-260515019);
                    NavHostController controller4 = this.navController;
                    boolean key4 = composer4.changedInstance(controller4);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (key4 || rememberedValue4 == Composer.Companion_2.getEmpty()) {
                        rememberedValue4 = new NavCallback(controller4, 15);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    Function0 callback4 = (Function0) rememberedValue4;
                    composer4.endReplaceGroup();
                    IconButtonKt.IconButton(callback4, null, false, null, null, null, (Function2) DialogComposables.categoryEditLambda, composer4, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            // Same pattern with NavCallback integer 16 and
            // InviteScreenComposables.inviteSheetLambda as content.
            case 4:
                Composer composer5 = (Composer) p1;
                int changed5 = ((Number) p2).intValue();
                if ((changed5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1620692735, changed5, -1, "com.telnerix.call.ui.invite.InviteScreen.<anonymous>.<anonymous> (InviteScreen.kt:75)");
                    }
                    composer5.startReplaceGroup(1067201499);
                    NavHostController controller5 = this.navController;
                    boolean key5 = composer5.changedInstance(controller5);
                    Object rememberedValue5 = composer5.rememberedValue();
                    if (key5 || rememberedValue5 == Composer.Companion_2.getEmpty()) {
                        rememberedValue5 = new NavCallback(controller5, 16);
                        composer5.updateRememberedValue(rememberedValue5);
                    }
                    Function0 callback5 = (Function0) rememberedValue5;
                    composer5.endReplaceGroup();
                    IconButtonKt.IconButton(callback5, null, false, null, null, null, (Function2) InviteScreenComposables.inviteSheetLambda, composer5, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            // Same pattern with NavCallback integer 19 and SharedComposableLambdas.headerLambda as
            // content.
            case 5:
                Composer composer6 = (Composer) p1;
                int changed6 = ((Number) p2).intValue();
                if ((changed6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1059559779, changed6, -1, "com.telnerix.call.ui.limit.LimitSettingScreen.<anonymous>.<anonymous> (LimitSettingScreen.kt:47)");
                    }
                    composer6.startReplaceGroup(-283397201);
                    NavHostController controller6 = this.navController;
                    boolean key6 = composer6.changedInstance(controller6);
                    Object rememberedValue6 = composer6.rememberedValue();
                    if (key6 || rememberedValue6 == Composer.Companion_2.getEmpty()) {
                        rememberedValue6 = new NavCallback(controller6, 19);
                        composer6.updateRememberedValue(rememberedValue6);
                    }
                    Function0 callback6 = (Function0) rememberedValue6;
                    composer6.endReplaceGroup();
                    IconButtonKt.IconButton(callback6, null, false, null, null, null, (Function2) SharedComposableLambdas.headerLambda, composer6, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            // Catches every index outside 0 to 5, so an unexpected value still draws a button,
            // using NavCallback integer 20 and SettingsLambdas.navBarLambda, rather than failing.
            default:
                Composer composer7 = (Composer) p1;
                int changed7 = ((Number) p2).intValue();
                if ((changed7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1785857182, changed7, -1, "com.telnerix.call.ui.setting.AboutScreen.<anonymous>.<anonymous> (AboutScreen.kt:57)");
                    }
                    composer7.startReplaceGroup(-176291876);
                    NavHostController controller7 = this.navController;
                    boolean key7 = composer7.changedInstance(controller7);
                    Object rememberedValue7 = composer7.rememberedValue();
                    if (key7 || rememberedValue7 == Composer.Companion_2.getEmpty()) {
                        rememberedValue7 = new NavCallback(controller7, 20);
                        composer7.updateRememberedValue(rememberedValue7);
                    }
                    Function0 callback7 = (Function0) rememberedValue7;
                    composer7.endReplaceGroup();
                    IconButtonKt.IconButton(callback7, null, false, null, null, null, (Function2) SettingsLambdas.navBarLambda, composer7, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
