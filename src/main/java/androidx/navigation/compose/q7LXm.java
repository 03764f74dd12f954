package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * Function2 over a Composer and an Integer that calls one of two NavHostKt overloads again with
 * the arguments captured at construction. The a9fZx tag selects the overload.
 */
public final class q7LXm implements Function2 {

  public final int a9fZx;
  public final NavHostController B4yQp;
  public final Object z7RpQ;
  public final Modifier Lk9Xo;
  public final Alignment x2NmP;
  public final KClass c3T8v;
  public final Map Zy7Wt;
  public final Function1 d8Rq5;
  public final Function1 Np4Zo;
  public final Function1 q7LXm;
  public final Function1 T5yQk;
  public final Function1 m3Wtz;
  public final Function1 F8oLp;
  public final int p9RnX;
  public final int w2TqZ;
  public final int o4LmN;

  /**
   * Tag 0. startDestination may be any Object and is stored in z7RpQ. route is stored in c3T8v.
   */
  public q7LXm(NavHostController navHostController, Object startDestination, Modifier modifier, Alignment alignment, KClass route, Map typeMap, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changed, int changed1, int defaults) {
    a9fZx = 0;
    B4yQp = navHostController;
    z7RpQ = startDestination;
    Lk9Xo = modifier;
    x2NmP = alignment;
    c3T8v = route;
    Zy7Wt = typeMap;
    d8Rq5 = enterTransition;
    Np4Zo = exitTransition;
    q7LXm = popEnterTransition;
    T5yQk = popExitTransition;
    m3Wtz = sizeTransform;
    F8oLp = builder;
    p9RnX = changed;
    w2TqZ = changed1;
    o4LmN = defaults;
  }

  /**
   * Tag 1 swaps the two slots: the KClass startDestination goes in c3T8v and route goes in z7RpQ.
   * invoke must read them back in the same swapped order.
   */
  public q7LXm(NavHostController navHostController, KClass startDestination, Modifier modifier, Alignment alignment, KClass route, Map typeMap, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changed, int changed1, int defaults) {
    a9fZx = 1;
    B4yQp = navHostController;
    c3T8v = startDestination;
    Lk9Xo = modifier;
    x2NmP = alignment;
    z7RpQ = route;
    Zy7Wt = typeMap;
    d8Rq5 = enterTransition;
    Np4Zo = exitTransition;
    q7LXm = popEnterTransition;
    T5yQk = popExitTransition;
    m3Wtz = sizeTransform;
    F8oLp = builder;
    p9RnX = changed;
    w2TqZ = changed1;
    o4LmN = defaults;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer;
    int changed;
    switch (this.a9fZx) {
      case 0:
        composer = (Composer) obj;
        // obj2 is unboxed, so a null here throws NullPointerException.
        changed = (Integer) obj2;
        return NavHostKt.d8Rq5(B4yQp, z7RpQ, Lk9Xo, x2NmP, c3T8v, Zy7Wt, d8Rq5, Np4Zo, q7LXm, T5yQk, m3Wtz, F8oLp, p9RnX, w2TqZ, o4LmN, composer, changed);
      default:
        // This cast holds because only this second constructor sets a tag other than 0, and it
        // always stores a KClass in z7RpQ.
        KClass route = (KClass) z7RpQ;
        composer = (Composer) obj;
        changed = (Integer) obj2;
        return NavHostKt.Np4Zo(B4yQp, c3T8v, Lk9Xo, x2NmP, route, Zy7Wt, d8Rq5, Np4Zo, q7LXm, T5yQk, m3Wtz, F8oLp, p9RnX, w2TqZ, o4LmN, composer, changed);
    }
  }
}
