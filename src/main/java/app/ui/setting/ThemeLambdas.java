/*
 * Builds the two composable lambda singletons once, at class load: one wraps a SharedLambdas body
 * and the other a shared ContentLambda instance, each under a fixed key.
 */
package app.ui.setting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeLambdas {
    public static final ComposableLambda themeTitleLambda;
    public static final ComposableLambda themeIconLambda;

    static {
        themeTitleLambda = ComposableLambdaKt.composableLambdaInstance(1904337969, false, SharedLambdas.themeTitleContent);
        themeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1981233263, false, ContentLambda.instance);
    }
}
