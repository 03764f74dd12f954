package androidx.navigation.compose;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

/**
 * Converts the two untyped arguments to a SaverScope and a NavHostController before delegating.
 */
public final class x2NmP implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    SaverScope $this$Saver = (SaverScope) obj;
    return NavHostControllerKt__NavHostController_androidKt.c3T8v($this$Saver, (NavHostController) obj2);
  }
}
