package app.ui.setting;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.telnerix.call.ui.user.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ComposeNodeHelper;

/**
 * Row holding two text buttons separated by an 8 dp spacer. Both buttons act on viewModel and
 * state through UserResetAction, with variants 0 and 1.
 */
public final class SettingsRowContent implements Function2 {
    public final UserViewModel viewModel;
    public final MutableState state;

    public SettingsRowContent(UserViewModel userViewModel, MutableState mutableState) {
        this.viewModel = userViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2065764596, intValue, -1, "com.telnerix.call.ui.setting.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:351)");
            }
            final UserViewModel userViewModel = this.viewModel;
            final MutableState mutableState = this.state;
            Modifier.Companion companion = Modifier.Companion_2;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal start = arrangement.getStart();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion_2.getTop(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // A node can only be emitted into a composer that has an applier. Otherwise
            // invalidApplier is called.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The node is created on first composition and reused on recomposition.
            // startReusableNode must stay paired with the endNode at the end of the row.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer setCompositeKeyHash = Updater.constructor_impl(composer);
            // The measure policy, composition locals, composite key hash and modifier are written
            // onto the node before its children are emitted.
            ComposeNodeHelper.setMeasurePolicyAndLocals(companion2, setCompositeKeyHash, rowMeasurePolicy, setCompositeKeyHash, currentCompositionLocalMap);
            Updater.set_impl_2(setCompositeKeyHash, modifier, ComposeNodeHelper.setCompositeKeyHash(companion2, setCompositeKeyHash, hashCode, setCompositeKeyHash));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // Each button has its own replace-group key, so the two remembered callbacks occupy
            // separate slots.
            composer.startReplaceGroup(-613627130);
            boolean changedInstance = composer.changedInstance(userViewModel);
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when the view-model instance changes or the slot is
            // empty. The state object is not compared.
            if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new UserResetAction(userViewModel, mutableState, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) SettingsButtonLambdas.cancelButtonLambda, composer, 805306368, 510);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(8)), composer, 6);
            composer.startReplaceGroup(-613613772);
            boolean changedInstance2 = composer.changedInstance(userViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                rememberedValue2 = new UserResetAction(userViewModel, mutableState, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, (Function3) SettingsButtonLambdas.spacerLambda, composer, 805306368, 510);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
