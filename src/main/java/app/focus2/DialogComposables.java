package app.focus2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * These lambdas are built once at class load. Each wraps a holder's block under a fixed group key,
 * with tracking off, so the block is never swapped out.
 */
public abstract class DialogComposables {
    /**
     * The runtime uses these keys to tell the groups apart, so keep them distinct and unchanged.
     * ComposableLambdaHolder supplies this block and also confirmDialogLambda's.
     */
    public static final ComposableLambda focusCategoryLambda = ComposableLambdaKt.composableLambdaInstance(927279339, false, ComposableLambdaHolder.contentLambda);
    public static final ComposableLambda categoryEditLambda = ComposableLambdaKt.composableLambdaInstance(1854235019, false, InviteComposableHolder.lambda);
    public static final ComposableLambda subUserLambda = ComposableLambdaKt.composableLambdaInstance(1775982594, false, InviteStateHolder.lambda);
    public static final ComposableLambda editDialogLambda = ComposableLambdaKt.composableLambdaInstance(1257348531, false, FocusComposableHolder.lambda);
    public static final ComposableLambda focusSelectLambda = ComposableLambdaKt.composableLambdaInstance(771288874, false, TextSubmitHolder.lambda);
    public static final ComposableLambda inviteDialogLambda = ComposableLambdaKt.composableLambdaInstance(1419516331, false, InviteActionHolder.lambda);
    /**
     * InviteDialogHolder supplies two separate blocks, one here and one in inviteListLambda.
     */
    public static final ComposableLambda inviteCardLambda = ComposableLambdaKt.composableLambdaInstance(-718588469, false, InviteDialogHolder.dialogLambda);
    public static final ComposableLambda inviteListLambda = ComposableLambdaKt.composableLambdaInstance(-1254502519, false, InviteDialogHolder.confirmLambda);
    public static final ComposableLambda confirmDialogLambda = ComposableLambdaKt.composableLambdaInstance(-801385628, false, ComposableLambdaHolder.iconLambda);
}
