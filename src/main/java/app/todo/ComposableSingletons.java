/*
 * Holds six ComposableLambda singletons, each built once at class load by wrapping a stateless
 * Function2 instance under a fixed key with tracking off (the false argument), so the same lambda
 * object is reused on every composition.
 */
package app.todo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda generalLambda = ComposableLambdaKt.composableLambdaInstance(-458088666, false, ScreenTitleLambda.INSTANCE);
    /**
     * The keys of this lambda and deleteIconLambda equal the trace keys their wrapped contents
     * report, so keep each pair in step if either changes.
     */
    public static final ComposableLambda expandIconLambda = ComposableLambdaKt.composableLambdaInstance(-46420798, false, ExpandMoreIconContent.INSTANCE);
    public static final ComposableLambda deleteIconLambda = ComposableLambdaKt.composableLambdaInstance(-1168260624, false, DeleteIconContent.INSTANCE);
    public static final ComposableLambda clearIconLambda = ComposableLambdaKt.composableLambdaInstance(1463702059, false, ClearIconContent.INSTANCE);
    public static final ComposableLambda appBarLambda = ComposableLambdaKt.composableLambdaInstance(-1046521139, false, AppRecommendationCardLambda.lambda1);
    public static final ComposableLambda navigationLambda = ComposableLambdaKt.composableLambdaInstance(-1918741962, false, AppRecommendationCardLambda.lambda2);
}
