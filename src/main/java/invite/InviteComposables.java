/*
 * Three composable lambda singletons, built once when the class loads with tracking off, wrapping
 * the QR button label, the sub-user content and the card body.
 */
package invite;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InviteComposables {
    /**
     * Wraps a singleton INSTANCE rather than a static field on a holder class.
     */
    public static final ComposableLambda inviteCodeDialogLambda = ComposableLambdaKt.composableLambdaInstance(1488622463, false, InviteQrButtonLabel.INSTANCE);
    public static final ComposableLambda inviteSubUserLambda = ComposableLambdaKt.composableLambdaInstance(-2039169968, false, InviteSubUserHolder.content);
    public static final ComposableLambda inviteScreenLambda = ComposableLambdaKt.composableLambdaInstance(-1674453013, false, InviteCardHolder.lambda);
}
