package androidx.navigation.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

/**
 * One observer class serves two owners. Tag 0 forwards events to a NavControllerImpl, and any
 * other tag to a SavedStateRegistryImpl.
 */
public final class B4yQp_2 implements LifecycleEventObserver {

  public final int a9fZx;
  public final Object B4yQp;

  /**
   * obj must match the type the tag expects, or the cast in onStateChanged throws
   * ClassCastException.
   */
  public B4yQp_2(Object obj, int i) {
    this.a9fZx = i;
    this.B4yQp = obj;
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    switch (this.a9fZx) {
      case 0:
        NavControllerImpl.d8Rq5((NavControllerImpl) this.B4yQp, lifecycleOwner, event);
        return;
      default:
        SavedStateRegistryImpl.a9fZx((SavedStateRegistryImpl) this.B4yQp, lifecycleOwner, event);
        return;
    }
  }
}
