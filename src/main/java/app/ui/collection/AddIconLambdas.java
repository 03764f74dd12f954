/*
 * Wraps the AddIconComposable singleton in one static, untracked ComposableLambda so every call
 * site reuses a single instance.
 */
package app.ui.collection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AddIconLambdas {
    public static final ComposableLambda addIconLambda = ComposableLambdaKt.composableLambdaInstance(-755578338, false, AddIconComposable.INSTANCE);
}
