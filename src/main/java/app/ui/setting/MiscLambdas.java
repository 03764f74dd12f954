/*
 * Builds two composable lambda singletons once, in the static initializer, each wrapping a body
 * from another class under its own fixed key with tracking off.
 */
package app.ui.setting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiscLambdas {
    public static final ComposableLambda previewLambda;
    public static final ComposableLambda previewContentLambda;

    static {
        previewLambda = ComposableLambdaKt.composableLambdaInstance(1362154208, false, SharedLambdas.previewBody);
        previewContentLambda = ComposableLambdaKt.composableLambdaInstance(-283012224, false, PreviewLambda.instance);
    }
}
