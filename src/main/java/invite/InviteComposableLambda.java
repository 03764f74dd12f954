package invite;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.telnerix.call.model.UserCommission;
import com.telnerix.call.utils.IndexedSupplier;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * There are six fixed instances, one per kind, and invoke switches on kind. Each is wrapped
 * elsewhere under the same key its trace call uses: kind 0 in InviteCodeComposables, and kinds 1
 * to 5 in InviteScreenComposables.
 */
public final class InviteComposableLambda implements Function2 {
    public static final InviteComposableLambda commissionListPreview;
    public static final InviteComposableLambda inviteCodeInputPreview;
    public static final InviteComposableLambda inviteTitlePreview;
    public static final InviteComposableLambda navControllerPreview;
    public static final InviteComposableLambda navHostPreview;
    public static final InviteComposableLambda singleCommissionPreview;

    public final int kind;

    static {
        int i = 0;
        inviteCodeInputPreview = new InviteComposableLambda(i);
        int i2 = 1;
        inviteTitlePreview = new InviteComposableLambda(i2);
        int i3 = 2;
        commissionListPreview = new InviteComposableLambda(i3);
        int i4 = 3;
        navControllerPreview = new InviteComposableLambda(i4);
        int i5 = 4;
        navHostPreview = new InviteComposableLambda(i5);
        int i6 = 5;
        singleCommissionPreview = new InviteComposableLambda(i6);
    }

    public InviteComposableLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Every branch skips when the caller reports no change and the composer allows
                // skipping, keeping the earlier output.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(973583051, intValue, -1, "com.telnerix.call.ui.invite.ComposableSingletons$InviteCodeInputCardKt.lambda-1.<anonymous> (InviteCodeInputCard.kt:59)");
                    }
                    // Fixed label with default styling. Only the text is supplied.
                    TextKt.Text_Nvy7gAk("请输入邀请码", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(743148927, intValue, -1, "com.telnerix.call.ui.invite.ComposableSingletons$InviteScreenKt.lambda-1.<anonymous> (InviteScreen.kt:73)");
                    }
                    TextKt.Text_Nvy7gAk("邀请好友", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1733158294, intValue, -1, "com.telnerix.call.ui.invite.ComposableSingletons$InviteScreenKt.lambda-10.<anonymous> (InviteScreen.kt:387)");
                    }
                    // Fixed data is one parent entry with two child entries, so the dialog has
                    // more than one row to show.
                    UserCommission commission = new UserCommission("1", "张三", "", 156.8, 1, CollectionsKt.listOf(new UserCommission[]{new UserCommission("11", "李四", "", 45.2, 2, null, 32, null), new UserCommission("12", "王五", "", 32.1, 2, null, 32, null)}));
                    // The value is remembered with no change keys. The Empty check is true only on
                    // first composition, so the same dismiss callback is reused on every
                    // recomposition.
                    composer.startReplaceGroup(-50469187);
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new IndexedSupplier(19);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onDismiss = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    InviteScreenKt.SubUserDialog(commission, onDismiss, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(137503244, intValue, -1, "com.telnerix.call.ui.invite.ComposableSingletons$InviteScreenKt.lambda-7.<anonymous> (InviteScreen.kt:345)");
                    }
                    // rememberNavController keeps one controller across recompositions. Passing no
                    // extra navigators leaves only its defaults.
                    InviteScreenKt.InviteScreen(NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1320828980, intValue, -1, "com.telnerix.call.ui.invite.ComposableSingletons$InviteScreenKt.lambda-8.<anonymous> (InviteScreen.kt:353)");
                    }
                    // The info card takes no data arguments, so nothing is built for it.
                    InviteScreenKt.InviteInfoCard(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Handles kind 5 and any value above it.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1979517440, intValue, -1, "com.telnerix.call.ui.invite.ComposableSingletons$InviteScreenKt.lambda-9.<anonymous> (InviteScreen.kt:361)");
                    }
                    // Same parent as in kind 2, but with a single child entry, so exactly one item
                    // is shown.
                    UserCommission commission = new UserCommission("1", "张三", "", 156.8, 1, CollectionsKt.listOf(new UserCommission("11", "李四", "", 45.2, 2, null, 32, null)));
                    // Same keyless remember as in kind 2, so onClick is created only once.
                    composer.startReplaceGroup(-1228288035);
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new IndexedSupplier(20);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onClick = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    // The third argument is passed as false explicitly rather than left to its
                    // default.
                    InviteScreenKt.UserCommissionItem(commission, onClick, false, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
