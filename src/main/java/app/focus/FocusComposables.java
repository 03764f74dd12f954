/*
 * Holds two composable lambdas built once at class load with fixed keys; secondLambda supplies the
 * icon button content in the first branch of NavIconButtonContent.
 */
package app.focus;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FocusComposables {

    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(156563061, false, CalendarScreenLambda.composableLambda);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1232414955, false, NavigateAction.instance);

}
