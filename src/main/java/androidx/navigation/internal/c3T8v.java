package androidx.navigation.internal;

import io.ktor.server.engine.ShutDownUrl;
import io.ktor.server.engine.internal.ApplicationUtilsJvmKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import request.RequestBuilder;

/**
 * Wraps one captured string. Tags 0 and 1 pass it to NavControllerImpl helpers, tag 2 uses it as a
 * request parameter, and any other tag passes it to ApplicationUtilsJvmKt.
 */
public final class c3T8v implements Function1 {

  public final int a9fZx;
  public final String B4yQp;

  public c3T8v(String str, int i) {
    this.a9fZx = i;
    this.B4yQp = str;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.a9fZx) {
      case 0:
        return NavControllerImpl.a9fZx(this.B4yQp, (String) obj);
      case 1:
        return NavControllerImpl.c3T8v(this.B4yQp, (String) obj);
      case 2:
        ((RequestBuilder) obj).setParams(MapsKt.mapOf(TuplesKt.to("inviteCode", this.B4yQp)));
        return Unit.INSTANCE;
      default:
        return ApplicationUtilsJvmKt.a9fZx(this.B4yQp, (ShutDownUrl.Config) obj);
    }
  }
}
