/*
 * Wraps three Function2 singletons in composable lambdas that are created once at class load, each
 * with its own fixed key and not tracked, so every caller shares the same instances.
 */
package app.focus;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {

    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(821495743, false, CountdownArrowIcon.instance);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(573644040, false, DoneButtonComposable.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(828557951, false, StopIconLambda.INSTANCE);

}
