/*
 * Answers one of three queries about a BiddingAd's underlying ad object, chosen by the integer
 * code given at construction, so the query can run as a Callable elsewhere. Code 0 yields a status
 * number, code 1 the splash ad's zoom-out bitmap or null, and any other code the request id string
 * or null.
 */
package ad.gdt.nativeadapter;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public final class AdQueryTask2 implements Callable {
    public final int queryType;
    public final BiddingAd holder;

    public AdQueryTask2(BiddingAd biddingAd, int queryType) {
        this.queryType = queryType;
        this.holder = biddingAd;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.queryType) {
            case 0: {
                BiddingAd biddingAd = this.holder;
                LiteAbstractAD liteAbstractAD = biddingAd.liteAd;
                // Returns 2 only when the ad exists, reports itself valid and the notifier has not
                // recorded a failure; if any one of these fails the result is 4.
                if (liteAbstractAD != null && liteAbstractAD.isValid() && !biddingAd.notifier.hasNotifyFail()) {
                    return 2;
                }
                return 4;
            }
            case 1: {
                SplashAD splashAD = this.holder.liteAd;
                if (splashAD != null) {
                    return splashAD.getZoomOutBitmap();
                }
                return null;
            }
            default: {
                BiddingAd biddingAd = this.holder;
                // Anything thrown while reading the extra info is swallowed, so the caller gets
                // null just as when the id is absent.
                try {
                    LiteAbstractAD liteAbstractAD = biddingAd.liteAd;
                    if (liteAbstractAD != null) {
                        Object requestId = liteAbstractAD.getExtraInfo().get("request_id");
                        if (requestId != null) {
                            return requestId.toString();
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
            }
        }
    }
}
