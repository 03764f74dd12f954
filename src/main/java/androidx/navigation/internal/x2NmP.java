package androidx.navigation.internal;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function1;

/**
 * Tests a string against the captured NavDeepLink. Tag 0 uses NavDestinationImpl.Lk9Xo and any
 * other tag uses c3T8v.
 */
public final class x2NmP implements Function1 {

  public final int a9fZx;
  public final NavDeepLink B4yQp;

  public x2NmP(NavDeepLink navDeepLink, int i) {
    this.a9fZx = i;
    this.B4yQp = navDeepLink;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.a9fZx) {
      case 0:
        return Boolean.valueOf(NavDestinationImpl.Lk9Xo(this.B4yQp, (String) obj));
      default:
        return Boolean.valueOf(NavDestinationImpl.c3T8v(this.B4yQp, (String) obj));
    }
  }
}
