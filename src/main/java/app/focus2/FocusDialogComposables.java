package app.focus2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FocusDialogComposables {
    /**
     * Key 659496574 matches the trace key inside FocusAddIconLambda.
     */
    public static final ComposableLambda focusSelectCategoryLambda = ComposableLambdaKt.composableLambdaInstance(659496574, false, FocusAddIconLambda.instance);
    public static final ComposableLambda inviteDialogComposable = ComposableLambdaKt.composableLambdaInstance(113521017, false, InviteDialogHolder.inviteLambda);
}
