package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

/**
 * Predicate over NavDestination. Tag 0 uses NavControllerImpl.w2TqZ and any other tag uses Zy7Wt;
 * the boolean is boxed for Function1.
 */
public final class a9fZx_2 implements Function1 {

  public final int a9fZx;
  public final NavControllerImpl B4yQp;

  public a9fZx_2(NavControllerImpl navControllerImpl, int i) {
    this.a9fZx = i;
    this.B4yQp = navControllerImpl;
  }

  @Override
  public final Object invoke(Object obj) {
    boolean matches;
    switch (this.a9fZx) {
      case 0:
        matches = NavControllerImpl.w2TqZ(this.B4yQp, (NavDestination) obj);
        break;
      default:
        matches = NavControllerImpl.Zy7Wt(this.B4yQp, (NavDestination) obj);
        break;
    }
    return Boolean.valueOf(matches);
  }
}
