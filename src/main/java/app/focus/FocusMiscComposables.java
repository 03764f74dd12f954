/*
 * Holds three shared composable lambdas, built once at class load around the StatsIconLambda,
 * SettingsIconLambda and ButtonLabelComposable singletons. Compositions reuse these objects
 * instead of creating new ones.
 */
package app.focus;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FocusMiscComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-2040349679, false, StatsIconLambda.INSTANCE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-496757240, false, SettingsIconLambda.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-290985653, false, ButtonLabelComposable.INSTANCE);
}
