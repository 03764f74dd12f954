package app.todo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once at class load. lambda1's key matches AddIconContent's trace key.
 */
public abstract class TodoScreenComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(707324138, false, AddIconContent.INSTANCE);
    public static final ComposableLambda todoScreenLambda = ComposableLambdaKt.composableLambdaInstance(1858812830, false, CreateTodoButtonLabel.instance);
}
