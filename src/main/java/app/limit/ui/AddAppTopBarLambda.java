package app.limit.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavController;

import com.telnerix.call.ui.limit.AddAppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CapturingLambda;

/**
 * Top bar body for the add-app screen. It captures the view model and controller so it can pass
 * them to the navigation icon lambda.
 */
public final class AddAppTopBarLambda implements Function2 {
	public final AddAppViewModel viewModel;
	public final NavController navController;

	public AddAppTopBarLambda(AddAppViewModel viewModel, NavController controller) {
		this.viewModel = viewModel;
		this.navController = controller;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		Composer composer = (Composer) first;
		int currentComposer = ((Number) second).intValue();
		// Skips when no input changed and the composer allows skipping.
		if ((currentComposer & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-884071869, currentComposer, -1, "com.telnerix.call.ui.limit.AddAppScreen.<anonymous> (AddAppScreen.kt:106)");
			}

			// Only the container color is set, to transparent. The zero arguments leave the other
			// colors at their defaults.
			TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18 | 6, 62);
			// Pads the bar so it sits below the status bar.
			Modifier modifier = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
			ComposableLambda title = AppLimitComposables.topBarLambda;
			NavController controller = this.navController;
			AddAppViewModel model = this.viewModel;
			// The icon lambda is remembered under key -483116919, so it survives recomposition
			// while the captured model and controller stay in the new CapturingLambda.
			AppBarKt.TopAppBar_GHTll3U((Function2) title, modifier, (Function2) ComposableLambdaKt.rememberComposableLambda(-483116919, true, new CapturingLambda(7, model, controller), composer, 54), null, 0.0F, null, colors, null, composer, 390, 184);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}

		return Unit.INSTANCE;
	}
}
