/*
 * Holds composable bodies for the app-limit screens as static ComposableLambda singletons. Each is
 * built once at class initialization from a shared content object, with a fixed integer key and
 * tracking turned off by the false argument.
 */
package app.limit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppLimitComposables {
	/**
	 * The integer is the group key given to composableLambdaInstance, and each field here uses a
	 * different one.
	 */
	public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(
			-981673721, false, ScreenLambdaFactory.topBarContent);
	public static final ComposableLambda addAppLambda = ComposableLambdaKt.composableLambdaInstance(
			2058338727, false, PointerTapListener.INSTANCE);
	public static final ComposableLambda removeAppLambda = ComposableLambdaKt.composableLambdaInstance(
			-749875961, false, ScreenLambdaFactory.removeAppContent);
	public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(
			-867512730, false, ComposableSingletons.INSTANCE);
	public static final ComposableLambda timeSlotLambda = ComposableLambdaKt.composableLambdaInstance(
			280835047, false, ScreenLambdaFactory.timeSlotContent);
	public static final ComposableLambda emptyListLambda = ComposableLambdaKt.composableLambdaInstance(
			-1253659934, false, ScreenLambdaFactory.emptyListContent);
}
