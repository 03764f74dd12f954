/*
 * Draws a filled close icon with a fixed content description, tinted with the theme's
 * onSurfaceVariant color, as a stateless composable body shared through INSTANCE. Like the add
 * icon, it skips its group when the flags and composer allow it, and otherwise emits the icon
 * inside optional trace markers.
 */
package app.limit.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconLambda implements Function2 {
	public static final DeleteIconLambda INSTANCE = new DeleteIconLambda();

	@Override
	public final Object invoke(Object first, Object second) {
		Composer composer = (Composer) first;
		int currentComposer = ((Number) second).intValue();
		if ((currentComposer & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-630682691, currentComposer, -1, "com.telnerix.call.ui.limit.ComposableSingletons$LimitAppScreenKt.lambda-1.<anonymous> (LimitAppScreen.kt:205)");
			}

			// The final 4 marks the third argument as defaulted, so the null modifier falls back
			// to Icon's default.
			IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "删除", null,
					MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(),
					composer, 48, 4);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}

		return Unit.INSTANCE;
	}
}
