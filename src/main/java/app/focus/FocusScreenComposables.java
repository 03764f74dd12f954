/*
 * Holds twelve composable lambdas, each created once at class load with its own fixed key. Each
 * wraps a body taken from FocusContentLambdas, RecordContentLambdas or a singleton INSTANCE.
 * TextButtonContent passes lambdaFive and lambdaNine as TextButton content, which is why it casts
 * them to Function3 there.
 */
package app.focus;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FocusScreenComposables {
    public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(-99645949, false, FocusContentLambdas.recordContentOne);
    public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1024831837, false, RecordContentTwo.INSTANCE);
    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(1680581557, false, RecordContentThree.INSTANCE);
    public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(3062046, false, RecordContentFour.INSTANCE);
    /**
     * Used as the button content in TextButtonContent's non-zero branch. As a button content slot,
     * it receives the row scope, the Composer and the changed flags.
     */
    public static final ComposableLambda lambdaFive = ComposableLambdaKt.composableLambdaInstance(701101691, false, RecordContentLambdas.recordContentFive);
    public static final ComposableLambda lambdaSix = ComposableLambdaKt.composableLambdaInstance(156229117, false, RecordContentLambdas.recordContentSix);
    public static final ComposableLambda lambdaSeven = ComposableLambdaKt.composableLambdaInstance(470084930, false, FocusContentLambdas.recordContentSeven);
    public static final ComposableLambda lambdaEight = ComposableLambdaKt.composableLambdaInstance(197648643, false, FocusContentLambdas.recordContentEight);
    /**
     * Used as the button content in TextButtonContent's kind 0 branch, in place of lambdaFive.
     */
    public static final ComposableLambda lambdaNine = ComposableLambdaKt.composableLambdaInstance(1608378900, false, RecordContentLambdas.recordContentNine);
    public static final ComposableLambda lambdaTen = ComposableLambdaKt.composableLambdaInstance(1173873302, false, RecordContentLambdas.recordContentTen);
    public static final ComposableLambda lambdaEleven = ComposableLambdaKt.composableLambdaInstance(758733915, false, FocusContentLambdas.recordContentEleven);
    public static final ComposableLambda lambdaTwelve = ComposableLambdaKt.composableLambdaInstance(659596076, false, FocusContentLambdas.recordContentTwelve);
}
