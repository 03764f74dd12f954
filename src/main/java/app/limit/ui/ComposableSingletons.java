/*
 * Wraps three lambda bodies from the dialog and screen factories in composable lambda instances.
 * They are created once, when the class loads, and every caller shares them.
 */
package app.limit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Each key is fixed, and false creates the instance untracked.
     */
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-1523613432, false, DialogLambdaFactory.firstLambda);
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-2108385082, false, DialogLambdaFactory.secondLambda);
    public static final ComposableLambda tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(-1800418366, false, ScreenLambdaFactory.screenLambda);
}
