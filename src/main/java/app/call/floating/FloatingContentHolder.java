/*
 * Holds one shared ComposableLambda built once, with a fixed key and tracking off, around
 * FloatingContentLambda.INSTANCE.
 */
package app.call.floating;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FloatingContentHolder {
    public static final ComposableLambda floatingContentLambda = ComposableLambdaKt.composableLambdaInstance(1383162215, false, FloatingContentLambda.INSTANCE);
}
