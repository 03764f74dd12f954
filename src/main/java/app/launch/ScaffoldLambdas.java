/*
 * Wraps the two ComposeLambda2 singletons as composable lambdas. Each uses the same key as its
 * trace event, and tracking is off.
 */
package app.launch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScaffoldLambdas {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1274605581, false, ComposeLambda2.firstLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1989042973, false, ComposeLambda2.secondLambda);
}
