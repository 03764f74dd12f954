/*
 * Callable that answers one of two questions about a FeedAdHolder's ad, chosen by the mode set at
 * construction: whether the ad is usable, as a status number, or the ad's request id as a string.
 */
package ad.gdt.nativeadapter;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class ForScreenLambdas implements Callable {

  public final int mode;
  public final FeedAdHolder host;

  public ForScreenLambdas(FeedAdHolder host, int i) {
    this.mode = i;
    this.host = host;
  }

  @Override
  public final Object call() {
    switch (this.mode) {
    case 0: {
      LiteAbstractAD ad = this.host.ad;
      // Returns 2 only when an ad exists and reports itself valid; a null ad or an invalid one
      // both give 4.
      return ad != null && ad.isValid() ? 2 : 4;
    }
    default: {
      // Reads the request id from the ad's extra info; any failure yields null
      try {
        LiteAbstractAD ad = this.host.ad;
        if (ad != null) {
          Object requestIdPayload = ad.getExtraInfo().get("request_id");
          if (requestIdPayload != null) {
            return requestIdPayload.toString();
          }
        }
      } catch (Throwable ignored) {
      }
      return null;
    }
    }
  }
}
