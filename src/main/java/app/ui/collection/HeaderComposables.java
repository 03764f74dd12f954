/*
 * Holds four static, untracked ComposableLambda wrappers for a header: the menu icon, the more
 * icon, the dropdown content and the title composable. Each is created once when the class loads
 * and reused wherever the header refers to it.
 */
package app.ui.collection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HeaderComposables {
    public static final ComposableLambda menuIconLambda = ComposableLambdaKt.composableLambdaInstance(1533314679, false, MenuIconComposable.INSTANCE);
    public static final ComposableLambda toggleIconLambda = ComposableLambdaKt.composableLambdaInstance(-212971011, false, MoreIconComposable.INSTANCE);
    public static final ComposableLambda archiveLambda = ComposableLambdaKt.composableLambdaInstance(-548525452, false, CollectionComposables2.dropdown);
    public static final ComposableLambda headerTitleLambda = ComposableLambdaKt.composableLambdaInstance(-570666415, false, HeaderComposable.INSTANCE);
}
