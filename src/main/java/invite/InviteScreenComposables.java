/*
 * Eleven composable lambda singletons for the invite screens, built once when the class loads.
 * Each wraps a body taken from a holder class under its own fixed key with tracking off, so
 * callers share one instance rather than allocating a lambda on every composition. The set mixes
 * preview bodies, an icon button's content, an empty-list item and a commission card.
 */
package invite;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InviteScreenComposables {
    public static final ComposableLambda inviteSharedLambda = ComposableLambdaKt.composableLambdaInstance(743148927, false, InviteComposableLambda.inviteTitlePreview);
    public static final ComposableLambda inviteSheetLambda = ComposableLambdaKt.composableLambdaInstance(-1666992609, false, InviteSurfaceHolder.lambda);
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(1399587084, false, InviteScreenHolder.lambda);
    public static final ComposableLambda inviteFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1650777819, false, InviteSubUserHolder.emptyPreview);
    public static final ComposableLambda inviteHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1658159879, false, InviteSubUserHolder.cardPreview);
    /**
     * Like the commission card below, this one wraps an object's INSTANCE instead of a static
     * field.
     */
    public static final ComposableLambda inviteEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-1226797377, false, EmptyInviteListItem.INSTANCE);
    public static final ComposableLambda inviteNavLambda = ComposableLambdaKt.composableLambdaInstance(137503244, false, InviteComposableLambda.navControllerPreview);
    public static final ComposableLambda inviteNavHostLambda = ComposableLambdaKt.composableLambdaInstance(1320828980, false, InviteComposableLambda.navHostPreview);
    public static final ComposableLambda inviteSingleLambda = ComposableLambdaKt.composableLambdaInstance(1979517440, false, InviteComposableLambda.singleCommissionPreview);
    public static final ComposableLambda inviteCommissionLambda = ComposableLambdaKt.composableLambdaInstance(1733158294, false, InviteComposableLambda.commissionListPreview);
    public static final ComposableLambda inviteDialogPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-186879312, false, CommissionMechanismCard.INSTANCE);
}
