/*
 * Holds seven composable lambdas, each built once when the class loads by wrapping a body in
 * composableLambdaInstance with its own fixed key. Callers read these static fields, so every use
 * shares the same lambda object instead of allocating one per composition.
 */
package app.focus;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FocusComposables2 {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1825441910, false, FocusContentLambdas.statsContentOne);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1647453142, false, StatsContentTwo.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(165739529, false, StatsContentThree.INSTANCE);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1698613055, false, StatsContentFour.INSTANCE);
    /**
     * Its key -1527520328 matches the key DateCalendarIcon reports when tracing, which ties the
     * trace event to this lambda.
     */
    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(-1527520328, false, DateCalendarIcon.INSTANCE);
    public static final ComposableLambda sixthLambda = ComposableLambdaKt.composableLambdaInstance(2064851129, false, StatsContentSix.INSTANCE);
    public static final ComposableLambda seventhLambda = ComposableLambdaKt.composableLambdaInstance(1912250726, false, StatsContentSeven.INSTANCE);
}
