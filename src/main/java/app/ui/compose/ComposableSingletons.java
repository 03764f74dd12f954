/*
 * Holds six composable lambdas from ScreenComposables. Each is wrapped once when the class
 * initialises and kept in a static field, so every composition that uses one reuses the same
 * instance instead of allocating a new lambda. The false argument marks each one as untracked.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(-1123256599, false, ScreenComposables.lambda1);
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(169493804, false, ScreenComposables.lambda2);
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(1893161008, false, ScreenComposables.lambda3);
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-1970889487, false, ScreenComposables.lambda4);
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(1309876894, false, ScreenComposables.lambda5);
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(1740793695, false, ScreenComposables.lambda6);
}
