package app.profile;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavController;

import app.limit.ui.NavBackButtonLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Top app bar content for the profile screen. Compose invokes it with the Composer and a
 * changed-flags int.
 */
public final class ProfileAppBar implements Function2 {

   public final NavController navController;

   public ProfileAppBar(NavController navController) {
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer $composer = (Composer) obj;
      int i = ((Number) obj2).intValue();
      // Low bits equal to 2 mean no input changed and recomposition isn't forced, so the group may
      // be skipped.
      if ((i & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(595499399, i, -1, "com.telnerix.call.ui.user.ProfileScreen.<anonymous> (ProfileScreen.kt:72)");
         }
         // Only the container colour is given. Default mask 62 lets the other five colours fall
         // back to their defaults.
         TopAppBarColors transparent = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, $composer, (TopAppBarDefaults.$stable << 18) | 6, 62);
         AppBarKt.TopAppBar_GHTll3U(ScreenLambdas.contentLambda, null, ComposableLambdaKt.rememberComposableLambda(1188957901, true, new NavBackButtonLambda(this.navController, 3), $composer, 54), null, 0.0f, null, transparent, null, $composer, 390, 186);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
