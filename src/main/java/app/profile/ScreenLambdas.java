/*
 * Wraps the title and sheet lambda objects as Compose composable lambdas in static fields, so each
 * wrapper is created once when the class loads.
 */
package app.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
   public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(762403403, false, ProfileTitleLambda.INSTANCE);
   public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(74896107, false, ProfileSheetLambda.INSTANCE);
}
