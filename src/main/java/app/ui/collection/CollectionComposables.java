/*
 * Holds four static ComposableLambda wrappers, built once at class load, around the content card,
 * edit icon, item card and delete icon composables. Each has its own fixed key and tracking turned
 * off, so callers share one instance instead of building a new lambda on each composition.
 */
package app.ui.collection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CollectionComposables {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(1402835507, false, CollectionComposables2.contentCard);
    public static final ComposableLambda editIconLambda = ComposableLambdaKt.composableLambdaInstance(-31054090, false, EditIconComposable.INSTANCE);
    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-60684885, false, CollectionComposables2.itemCard);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(655914414, false, DeleteIconComposable.INSTANCE);
}
