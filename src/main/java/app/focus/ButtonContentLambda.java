/*
 * Implements a two-argument composable body whose invoke reads a Composer and an integer change
 * mask, then branches on the stored variant. Every branch follows the same frame: skip when the
 * mask's low two bits equal 2 and the composer allows skipping; otherwise open an optional trace
 * section, emit one Material button or icon button wired to the shared click callback, and close
 * the trace. Most variants pass a prebuilt content lambda read from a static field of another
 * class. Variant 9 instead composes a top app bar whose navigation icon is this same class built
 * with variant 8.
 */
package app.focus;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.navigation.internal.Lk9Xo_2;

import focuscategory.CategoryDialogLambdas;
import limit.ComposableSingletons;
import app.limit.ui.ComposableSingletons2;
import app.limit.ui.LimitComposables;
import app.ui.todo.ButtonLabelContent;
import app.ui.todo.CollectionPickerEmptyLambda;
import todo.RepeatPatternLambdas;
import app.ui.todo.TagInputButtonContent;
import app.ui.setting.MiscLambdas;
import app.ui.setting.NavIconSingleton;
import app.ui.setting.ThemeLambdas;
import app.ui.collection.IconComposables;
import search.TodoSearchLambdas;
import cache.ComposableCacheLambdas;
import invite.InviteComposables;
import invite.InviteScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Dialog button contents and top bar icons sharing one click callback; the variant picks the screen.
public final class ButtonContentLambda implements Function2 {
    /**
     * Set at construction and never reassigned. Values 0 to 17 each have their own branch, and any
     * other value, negative ones included, falls to the default branch.
     */
    public final int variant;
    /**
     * Handed straight to the button as its click handler in every branch except 11, which first
     * wraps it in a remembered Lk9Xo_2. Variant 9 passes it on to the nested variant 8 instance.
     */
    public final Function0 $onClick;

    /**
     * No checks happen here, so an out-of-range variant is only noticed at invoke time, where it
     * selects the default branch.
     */
    public ButtonContentLambda(int variant, Function0 onClick) {
        this.variant = variant;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each case declares and casts its own locals, so the branches stay independent. A
        // composer argument that is not a Composer, or a mask that is not a Number, fails with
        // ClassCastException before anything is emitted.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // Skip test worked through: with mask 6, 6 & 3 is 2, so the group is skipped when
                // getSkipping() is true. With mask 3 or 0 the result is 3 or 0, and the button is
                // emitted regardless of getSkipping().
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    // Jumps past the group's recorded contents, so what the previous composition
                    // emitted stays in place.
                    composer.skipToGroupEnd();
                } else {
                    // Both the start call and the matching end below are gated on tracing being
                    // active. The label names the calling dialog, which helps when reading a
                    // trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1193239513, intValue, -1, "com.example.call.ui.focus.EditRecordDialog.<anonymous> (FocusRecordScreen.kt:265)");
                    }
                    // Content is read from a static field of FocusScreenComposables rather than
                    // built here.
                    ComposableLambda composableLambda = FocusScreenComposables.editRecordButtonContent;
                    // Material 3 TextButton call: the click callback goes first, and the content
                    // lambda follows the eight nulls and flags. The trailing two ints are the
                    // changed and default masks that Compose-compiled calls take after the
                    // composer.
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Unit is returned on both the skip path and the emit path, as the Function2
                // contract used by the composition runtime expects.
                return Unit.INSTANCE;
            // Variant 1 swaps the text button for an IconButton showing a navigation icon lambda,
            // traced under the focus stats screen label.
            case 1:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1863750604, intValue2, -1, "com.example.call.ui.focus.FocusStatsScreen.<anonymous>.<anonymous> (FocusStatsScreen.kt:87)");
                    }
                    ComposableLambda composableLambda2 = FocusComposables2.navigationIconContent;
                    // IconButton takes a plain Function2 content, whereas TextButton takes
                    // row-scoped Function3 content. That difference accounts for the different
                    // cast and the shorter argument list.
                    IconButtonKt.IconButton(this.$onClick, null, false, null, null, null, (Function2) composableLambda2, composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variants 2, 3 and 4 repeat the shape of variant 0. Their content comes from the
            // category edit, invite QR code and sub-user dialog holders respectively.
            case 2:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(386713688, intValue3, -1, "com.example.call.ui.focuscategory.CategoryEditDialog.<anonymous> (CategoryEditDialog.kt:83)");
                    }
                    ComposableLambda composableLambda3 = CategoryDialogLambdas.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda3, composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1134023507, intValue4, -1, "com.example.call.ui.invite.InviteQRCodeDialog.<anonymous> (InviteQRCodeDialog.kt:151)");
                    }
                    ComposableLambda composableLambda4 = InviteComposables.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda4, composer4, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;
                int intValue5 = ((Number) changedObj).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(777687242, intValue5, -1, "com.example.call.ui.invite.SubUserDialog.<anonymous> (InviteScreen.kt:333)");
                    }
                    ComposableLambda composableLambda5 = InviteScreenComposables.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda5, composer5, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variant 5 uses the androidx.compose.material TextButton rather than the Material 3
            // one, so its default colors and shape come from that library.
            case 5:
                Composer composer6 = (Composer) composerObj;
                int intValue6 = ((Number) changedObj).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(128094393, intValue6, -1, "com.example.call.ui.limit.DailyLimitDialog.<anonymous> (DailyLimitDialog.kt:135)");
                    }
                    // Content comes from app.limit.ui.ComposableSingletons2.
                    ComposableLambda composableLambda6 = ComposableSingletons2.buttonContent;
                    androidx.compose.material.ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda6, composer6, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variant 6 is the Material 3 text button for the time range picker dialog.
            case 6:
                Composer composer7 = (Composer) composerObj;
                int intValue7 = ((Number) changedObj).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1956689419, intValue7, -1, "com.example.call.ui.limit.TimeRangePickerDialog.<anonymous> (LimitDeviceScreen.kt:669)");
                    }
                    ComposableLambda composableLambda7 = LimitComposables.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda7, composer7, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variant 7, like variant 5, uses the androidx.compose.material TextButton, here for
            // the time setting dialog.
            case 7:
                Composer composer8 = (Composer) composerObj;
                int intValue8 = ((Number) changedObj).intValue();
                if ((intValue8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1508032541, intValue8, -1, "com.example.call.ui.limit.TimeSettingDialog.<anonymous> (TimeSettingDialog.kt:180)");
                    }
                    // This ComposableSingletons is the one imported from the limit package, not
                    // the app.limit.ui.ComposableSingletons2 that variant 5 uses.
                    ComposableLambda composableLambda8 = ComposableSingletons.buttonContent;
                    androidx.compose.material.ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda8, composer8, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variant 8 emits the membership screen's navigation icon button. Its trace key
            // matches the key variant 9 uses when it remembers a variant 8 instance.
            case 8:
                Composer composer9 = (Composer) composerObj;
                int intValue9 = ((Number) changedObj).intValue();
                if ((intValue9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1763704797, intValue9, -1, "com.example.call.ui.member.MembershipScreen.<anonymous>.<anonymous> (MembershipScreen.kt:41)");
                    }
                    ComposableLambda composableLambda9 = ComposableCacheLambdas.navigationIconContent;
                    // The callback here is the same one the outer variant 9 holds, because that
                    // branch constructs this instance with its own $onClick.
                    IconButtonKt.IconButton(this.$onClick, null, false, null, null, null, (Function2) composableLambda9, composer9, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variant 9 builds a whole top app bar rather than a single button.
            case 9:
                Composer composer10 = (Composer) composerObj;
                int intValue10 = ((Number) changedObj).intValue();
                if ((intValue10 & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1474659107, intValue10, -1, "com.example.call.ui.member.MembershipScreen.<anonymous> (MembershipScreen.kt:38)");
                    }
                    ComposableLambda composableLambda10 = ComposableCacheLambdas.titleContent;
                    // rememberComposableLambda keeps one wrapper across recompositions under key
                    // -1763704797 and updates it with the freshly built ButtonContentLambda as its
                    // block, so the icon always sees the current callback. The true argument makes
                    // the wrapper tracked.
                    ComposableLambda composableLambda11 = ComposableLambdaKt.rememberComposableLambda(-1763704797, true, new ButtonContentLambda(8, this.$onClick), composer10, 54);
                    Composer composer11 = composer10;
                    // The title lambda fills the first slot and the remembered variant 8 icon
                    // fills the third. composer11 is only another name for composer10.
                    AppBarKt.TopAppBar_GHTll3U((Function2) composableLambda10, null, (Function2) composableLambda11, null, 0.0f, null, null, null, composer11, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variant 10 is the navigation icon for the nav bar settings screen.
            case 10:
                Composer composer12 = (Composer) composerObj;
                int intValue11 = ((Number) changedObj).intValue();
                if ((intValue11 & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-122690151, intValue11, -1, "com.example.call.ui.setting.NavBarSettingScreen.<anonymous>.<anonymous> (NavBarSettingScreen.kt:87)");
                    }
                    ComposableLambda composableLambda12 = NavIconSingleton.navigationIconContent;
                    IconButtonKt.IconButton(this.$onClick, null, false, null, null, null, (Function2) composableLambda12, composer12, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variant 11 is the only branch that does not hand the callback straight to the
            // button.
            case 11:
                Composer composer13 = (Composer) composerObj;
                int intValue12 = ((Number) changedObj).intValue();
                if ((intValue12 & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-362688030, intValue12, -1, "com.example.call.ui.setting.QuestionAndPermissionScreen.<anonymous>.<anonymous> (QuestionAndPermissionScreen.kt:81)");
                    }
                    // The replace group brackets the remember call, so its slot is found at the
                    // same position on every recomposition of this branch.
                    composer13.startReplaceGroup(501717435);
                    // Remember the wrapped click action until the callback changes.
                    boolean changed = composer13.changed(this.$onClick);
                    Object remembered = composer13.rememberedValue();
                    // A new wrapper is built on the first composition, when the slot still holds
                    // the Empty sentinel, or whenever changed() reports a callback not equal to
                    // the last one. Otherwise the stored wrapper is reused, which keeps the
                    // IconButton's onClick argument stable.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new Lk9Xo_2(13, this.$onClick);
                        composer13.updateRememberedValue(remembered);
                    }
                    Function0 onBack = (Function0) remembered;
                    // The group is closed before the IconButton, so only the remembered value sits
                    // inside it.
                    composer13.endReplaceGroup();
                    // MiscLambdas is read inline here instead of through a local as in the other
                    // branches, with the same effect.
                    IconButtonKt.IconButton(onBack, null, false, null, null, null, (Function2) MiscLambdas.navigationIconContent, composer13, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variant 12 is the navigation icon for the theme settings screen.
            case 12:
                Composer composer14 = (Composer) composerObj;
                int intValue13 = ((Number) changedObj).intValue();
                if ((intValue13 & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1293068911, intValue13, -1, "com.example.call.ui.setting.ThemeSettingsScreen.<anonymous>.<anonymous> (ThemeSettingsScreen.kt:88)");
                    }
                    ComposableLambda composableLambda13 = ThemeLambdas.navigationIconContent;
                    IconButtonKt.IconButton(this.$onClick, null, false, null, null, null, (Function2) composableLambda13, composer14, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Variants 13 to 17 are Material 3 text buttons for the collection, collection picker,
            // reminder time picker, repeat pattern and tag input dialogs, in that order. They
            // differ only in their content holder and trace label.
            case 13:
                Composer composer15 = (Composer) composerObj;
                int intValue14 = ((Number) changedObj).intValue();
                if ((intValue14 & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-808124916, intValue14, -1, "com.example.call.ui.todo.collection.CollectionDialog.<anonymous> (CollectionDialog.kt:126)");
                    }
                    ComposableLambda composableLambda14 = IconComposables.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda14, composer15, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer16 = (Composer) composerObj;
                int intValue15 = ((Number) changedObj).intValue();
                if ((intValue15 & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1748428093, intValue15, -1, "com.example.call.ui.todo.components.CollectionPickerDialog.<anonymous> (CollectionPickerDialog.kt:57)");
                    }
                    ComposableLambda composableLambda15 = CollectionPickerEmptyLambda.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda15, composer16, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer17 = (Composer) composerObj;
                int intValue16 = ((Number) changedObj).intValue();
                if ((intValue16 & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1033530487, intValue16, -1, "com.example.call.ui.todo.components.ReminderTimePickerDialog.<anonymous> (DateTimePickers.kt:51)");
                    }
                    ComposableLambda composableLambda16 = ButtonLabelContent.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda16, composer17, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer18 = (Composer) composerObj;
                int intValue17 = ((Number) changedObj).intValue();
                if ((intValue17 & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(710456299, intValue17, -1, "com.example.call.ui.todo.components.RepeatPatternDialog.<anonymous> (RepeatPatternDialog.kt:159)");
                    }
                    ComposableLambda composableLambda17 = RepeatPatternLambdas.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda17, composer18, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer19 = (Composer) composerObj;
                int intValue18 = ((Number) changedObj).intValue();
                if ((intValue18 & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-655027124, intValue18, -1, "com.example.call.ui.todo.components.TagInputDialog.<anonymous> (TagInputDialog.kt:41)");
                    }
                    ComposableLambda composableLambda18 = TagInputButtonContent.buttonContent;
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda18, composer19, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer20 = (Composer) composerObj;
                int intValue19 = ((Number) changedObj).intValue();
                if ((intValue19 & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1120031537, intValue19, -1, "com.example.call.ui.todo.search.TodoSearchScreen.<anonymous>.<anonymous> (TodoSearchScreen.kt:80)");
                    }
                    ComposableLambda composableLambda19 = TodoSearchLambdas.navigationIconContent;
                    IconButtonKt.IconButton(this.$onClick, null, false, null, null, null, (Function2) composableLambda19, composer20, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Like every branch, this one returns rather than falling through, so no case ever
                // runs into the next.
                return Unit.INSTANCE;
        }
    }
}
