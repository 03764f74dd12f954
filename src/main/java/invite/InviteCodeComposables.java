/*
 * Two composable lambda singletons, built once when the class loads, each wrapping a preview body
 * taken from another holder under a fixed key with tracking off.
 */
package invite;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InviteCodeComposables {
    public static final ComposableLambda inviteCodeInputLambda = ComposableLambdaKt.composableLambdaInstance(973583051, false, InviteComposableLambda.inviteCodeInputPreview);
    public static final ComposableLambda inviteCodeCardLambda = ComposableLambdaKt.composableLambdaInstance(-711269963, false, InviteSubUserHolder.preview);
}
