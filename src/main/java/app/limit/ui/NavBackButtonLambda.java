package app.limit.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;

import app.profile.ScreenLambdas;
import app.ui.setting.CardContentLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable bodies for back buttons and a top bar. caseIndex picks the screen, and any value
 * above 2 takes the default branch.
 */
public final class NavBackButtonLambda implements Function2 {
	public final int caseIndex;
	public final NavController navController;

	public NavBackButtonLambda(NavController controller, int caseIndex) {
		this.caseIndex = caseIndex;
		this.navController = controller;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (caseIndex) {
			case 0: {
				Composer composer = (Composer) first;
				int currentComposer = ((Number) second).intValue();
				// Low two bits equal to 2 mean no input changed, so a skipping composer can keep
				// the previous output.
				if ((currentComposer & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-826114494, currentComposer, -1, "com.telnerix.call.ui.limit.AppLimitConfigScreen.<anonymous>.<anonymous> (AppLimitConfigScreen.kt:134)");
					}
					// The replace group must be closed by endReplaceGroup before IconButton runs,
					// or the slot table goes out of balance.
					composer.startReplaceGroup(-1647383338);
					NavController controller = navController;
					boolean changed = composer.changedInstance(controller);
					Object remembered = composer.rememberedValue();
					// The click handler is rebuilt only when the controller instance changes or
					// the slot is still empty. This keeps the same Function0 across
					// recompositions.
					if (changed || remembered == Composer.Companion.getEmpty()) {
						// Each case passes a different selector (2, 3 or 4) to the same class.
						remembered = new androidx.navigation.a9fZx_2(controller, 2);
						composer.updateRememberedValue(remembered);
					}

					Function0 function = (Function0) remembered;
					composer.endReplaceGroup();
					IconButtonKt.IconButton(function, null, false, null, null, null, (Function2) LimitScreenComposables.headerLambda, composer, 1572864, 62);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}

				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) first;
				int currentComposer = ((Number) second).intValue();
				if ((currentComposer & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(696208310, currentComposer, -1, "com.telnerix.call.ui.setting.AppRecommendationScreen.<anonymous>.<anonymous> (AppRecommendationScreen.kt:71)");
					}
					composer.startReplaceGroup(238200457);
					NavController controller = navController;
					boolean changed = composer.changedInstance(controller);
					Object remembered = composer.rememberedValue();
					if (changed || remembered == Composer.Companion.getEmpty()) {
						remembered = new androidx.navigation.a9fZx_2(controller, 3);
						composer.updateRememberedValue(remembered);
					}

					Function0 function = (Function0) remembered;
					composer.endReplaceGroup();
					IconButtonKt.IconButton(function, null, false, null, null, null, (Function2) CardContentLambdas.backIconLambda, composer, 1572864, 62);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}

				return Unit.INSTANCE;
			}
			case 2: {
				Composer composer = (Composer) first;
				int currentComposer = ((Number) second).intValue();
				if ((currentComposer & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(151343036, currentComposer, -1, "com.telnerix.call.ui.setting.AppRecommendationScreen.<anonymous> (AppRecommendationScreen.kt:68)");
					}
					// The navigation icon reuses this class with caseIndex 1. Its key 696208310
					// matches the traceEventStart key in case 1.
					AppBarKt.TopAppBar_GHTll3U((Function2) CardContentLambdas.titleLambda, null,
							(Function2) ComposableLambdaKt.rememberComposableLambda(
									696208310, true, new NavBackButtonLambda(navController, 1), composer, 54
							),
							null, 0.0F, null, null, null, composer, 390, 250
					);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}

				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) first;
				int currentComposer = ((Number) second).intValue();
				if ((currentComposer & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1188957901, currentComposer, -1, "com.telnerix.call.ui.user.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:78)");
					}
					composer.startReplaceGroup(-1497246131);
					NavController controller = navController;
					boolean changed = composer.changedInstance(controller);
					Object remembered = composer.rememberedValue();
					if (changed || remembered == Composer.Companion.getEmpty()) {
						remembered = new androidx.navigation.a9fZx_2(controller, 4);
						composer.updateRememberedValue(remembered);
					}

					Function0 function = (Function0) remembered;
					composer.endReplaceGroup();
					IconButtonKt.IconButton(function, null, false, null, null, null, (Function2) ScreenLambdas.sheetLambda, composer, 1572864, 62);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}

				return Unit.INSTANCE;
			}
		}
	}
}
