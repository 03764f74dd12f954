/*
 * Wraps the AppContext singleton once as a composable lambda with a fixed key.
 */
package app.usage;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavLambdas {

    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(849703144, false, AppContext.INSTANCE);
}
