/*
 * Holds two composable lambdas created once at class initialization, each wrapping a block from
 * another class under a fixed key, with false marking them untracked.
 */
package app.focus;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached, non-restartable composable lambda instances.
public abstract class ComposableLambdaHolder {
    public static final ComposableLambda recommendationWrapperLambda = ComposableLambdaKt.composableLambdaInstance(-954091843, false, AppRecommendationScreenWrapperLambda.INSTANCE);
    public static final ComposableLambda navBarLambda = ComposableLambdaKt.composableLambdaInstance(-908683747, false, NavBarLambdas.focusContent);
}
