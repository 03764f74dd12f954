/*
 * Draws a filled add icon tinted with the theme's primary color, as a stateless composable body
 * shared through INSTANCE. invoke either skips its group or emits the icon between optional trace
 * markers, and returns Unit on both paths.
 */
package app.limit.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconLambda implements Function2 {
	public static final AddIconLambda INSTANCE = new AddIconLambda();

	@Override
	public final Object invoke(Object first, Object second) {
		Composer composer = (Composer) first;
		int composerFlags = ((Number) second).intValue();

		// Nothing is redrawn when the low two flag bits equal 2 and the composer allows skipping;
		// e.g. flags 6 give 6 & 3 = 2 and skip, while flags 3 do not.
		if ((composerFlags & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-680308397, composerFlags, -1, "com.telnerix.call.ui.limit.ComposableSingletons$LimitDeviceScreenKt.lambda-2.<anonymous> (LimitDeviceScreen.kt:186)");
			}

			IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "添加时段", null,
					MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}

		return Unit.INSTANCE;
	}
}
