/*
 * Exposes one composable lambda, built at class load, that wraps
 * ComposableSamples.dateRangeContent under a fixed key.
 */
package datetime;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DateRangeLambdas {

  public static final ComposableLambda dateRangeLambda = ComposableLambdaKt.composableLambdaInstance(-1430194818, false, ComposableSamples.dateRangeContent);
}
