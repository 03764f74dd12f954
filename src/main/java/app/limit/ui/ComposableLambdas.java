/*
 * Wraps six lambda blocks from ScreenLambdaFactory, ForScreenLambdas and LazyDragHost as
 * ComposableLambda singletons. They are built once during class initialisation, so composables
 * share one instance of each instead of creating a new lambda on every composition.
 */
package app.limit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    /**
     * The first argument is the group key, and false is the tracked flag. Each lambda here has a
     * distinct key, so each gets its own group.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-1667583636, false, ScreenLambdaFactory.screenLambda5);

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-602702644, false, ForScreenLambdas.forScreenLambda);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(412892524, false, ScreenLambdaFactory.screenLambda7);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-588163347, false, LazyDragHost.lazyDragLambda);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-173279181, false, ScreenLambdaFactory.screenLambda6);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1412157102, false, ScreenLambdaFactory.screenLambda8);
}
