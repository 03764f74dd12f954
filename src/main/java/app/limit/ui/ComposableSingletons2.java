/*
 * Holds six shared ComposableLambda instances, two built from DialogLambdaFactory blocks and four
 * from ScreenLambdaFactory blocks, so callers reuse one object per lambda.
 */
package app.limit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {

    /**
     * The factory fields are read when this class is initialised, so they must already be assigned
     * by then. As in the sibling holder, every key here is distinct.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-785987276, false, DialogLambdaFactory.dialogLambda0);

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-716339402, false, DialogLambdaFactory.dialogLambda1);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(551454385, false, ScreenLambdaFactory.screenLambda1);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1276377576, false, ScreenLambdaFactory.screenLambda2);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(930005034, false, ScreenLambdaFactory.screenLambda3);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1724407270, false, ScreenLambdaFactory.screenLambda4);
}
