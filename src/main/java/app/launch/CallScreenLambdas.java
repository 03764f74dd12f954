/*
 * Holds two composable lambdas built once from the first and second lambda singletons of
 * CallComposeLambda, so each screen reuses the same instances.
 */
package app.launch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CallScreenLambdas {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1940141741, false, CallComposeLambda.firstLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-790357148, false, CallComposeLambda.secondLambda);
}
