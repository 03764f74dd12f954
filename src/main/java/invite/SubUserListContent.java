package invite;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.lambdas.MultiLambda;
import com.telnerix.call.model.UserCommission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dialog body that lists the commission in a LazyColumn fixed at 300 dp tall, with 8 dp between
 * items.
 */
public final class SubUserListContent implements Function2 {
    public final UserCommission commission;

    public SubUserListContent(UserCommission userCommission) {
        this.commission = userCommission;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-842433137, intValue, -1, "com.telnerix.call.ui.invite.SubUserDialog.<anonymous> (InviteScreen.kt:307)");
            }
            // The fixed height bounds the list, so it scrolls inside 300 dp instead of growing
            // with its items.
            Modifier modifierHeight_3ABfNKs = SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(300));
            Arrangement.HorizontalOrVertical horizontalOrVerticalSpacedBy_0680j_4 = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8));
            // startReplaceGroup and endReplaceGroup must stay paired around the remembered value,
            // or the slot table gets out of step.
            composer.startReplaceGroup(-1200379216);
            // The list content is rebuilt only when a different commission instance arrives. On
            // first composition the slot holds Empty, so it is always built once.
            boolean zChangedInstance = composer.changedInstance(this.commission);
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new MultiLambda(this.commission, 24);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            LazyDslKt.LazyColumn(modifierHeight_3ABfNKs, null, null, false, horizontalOrVerticalSpacedBy_0680j_4, null, null, false, null, (Function1) objRememberedValue, composer, 24582, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
