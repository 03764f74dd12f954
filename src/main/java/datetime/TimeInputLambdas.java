/*
 * Exposes one composable lambda, built at class load, that wraps
 * ComposableSamples.timeInputContent under a fixed key.
 */
package datetime;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TimeInputLambdas {

  public static final ComposableLambda timeInputLambda = ComposableLambdaKt.composableLambdaInstance(2126691576, false, ComposableSamples.timeInputContent);
}
