/*
 * Exposes the close-icon body of DeleteIconLambda as one shared, untracked ComposableLambda, keyed
 * with the same number that lambda traces.
 */
package app.limit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSingletonsDelete {
	public static final ComposableLambda deleteIconLambda =
			ComposableLambdaKt.composableLambdaInstance(-630682691, false, DeleteIconLambda.INSTANCE);
}
