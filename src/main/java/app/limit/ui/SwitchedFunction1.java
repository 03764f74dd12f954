/*
 * Packs several single-argument callbacks into one class: switchCase, fixed at construction,
 * chooses what invoke does with the captured action and the argument.
 */
package app.limit.ui;

import io.ktor.server.application.ApplicationCallPipeline;
import io.ktor.server.application.CreatePluginUtilsKt;
import io.ktor.util.collections.ConcurrentMap;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {
	public final int switchCase;
	public final Function0 action;

	public SwitchedFunction1(int switchCase, Function0 action) {
		this.switchCase = switchCase;
		this.action = action;
	}

	@Override
	public final Object invoke(Object input) {
		// Case 0 requires a Boolean, ignores its value and runs action. Cases 1 and 2 cast to
		// ApplicationCallPipeline, and case 3 passes the input unchanged. Any other value,
		// negatives included, casts it to Throwable.
		switch (switchCase) {
			case 0:
				((Boolean) input).booleanValue();
				action.invoke();
				return Unit.INSTANCE;
			case 1:
				return CreatePluginUtilsKt.c3T8v(action, (ApplicationCallPipeline) input);
			case 2:
				return CreatePluginUtilsKt.a9fZx(action, (ApplicationCallPipeline) input);
			case 3:
				return ConcurrentMap.B4yQp(action, input);
			default:
				return ByteWriteChannelOperationsKt.a9fZx(action, (Throwable) input);
		}
	}
}
