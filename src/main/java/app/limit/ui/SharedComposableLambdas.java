/*
 * Wraps four shared content objects in static, untracked ComposableLambda singletons. Each is
 * built once at class load under its own fixed key, so callers reuse one instance per body.
 */
package app.limit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposableLambdas {
	public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-1040178651, false, ScreenLambdaFactory.emptyStateContent);
	public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1148824187, false, CountdownSyncLambda.INSTANCE);
	public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1200100673, false, DialogLambdaFactory.footerContent);
	public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(255215476, false, LimitSettingContent.INSTANCE);
}
