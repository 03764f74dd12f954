/*
 * Holds five static, untracked ComposableLambda wrappers, built once at class load, around the
 * collapse, expand and toggle button pieces and the management item and edit dialog content.
 * CollectionDialogButton passes collapseIconLambda as its TextButton content, so changing that
 * composable changes the dialog button's look.
 */
package app.ui.collection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconComposables {
    public static final ComposableLambda collapseIconLambda = ComposableLambdaKt.composableLambdaInstance(-838646969, false, ButtonComposables.collapseIcon);
    public static final ComposableLambda expandIconLambda = ComposableLambdaKt.composableLambdaInstance(607933897, false, ButtonComposables.expandIcon);
    public static final ComposableLambda managementItemLambda = ComposableLambdaKt.composableLambdaInstance(-1683598559, false, CollectionComposables2.managementItem);
    public static final ComposableLambda editDialogLambda = ComposableLambdaKt.composableLambdaInstance(-166653352, false, CollectionComposables2.editDialog);
    public static final ComposableLambda toggleLambda = ComposableLambdaKt.composableLambdaInstance(38993817, false, ButtonComposables.toggle);
}
