/*
 * Exposes one composable lambda, built at class load, that wraps
 * ComposableSamples.timeFieldContent under a fixed key.
 */
package datetime;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TimeFieldLambdas {

  public static final ComposableLambda timeFieldLambda = ComposableLambdaKt.composableLambdaInstance(-108071069, false, ComposableSamples.timeFieldContent);
}
