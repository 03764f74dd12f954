/*
 * Exposes one composable lambda, built once at class load, that wraps
 * ComposableSamples.datePickerContent under a fixed key.
 */
package datetime;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DatePickerLambdas {

  public static final ComposableLambda datePickerLambda = ComposableLambdaKt.composableLambdaInstance(-1344830263, false, ComposableSamples.datePickerContent);
}
