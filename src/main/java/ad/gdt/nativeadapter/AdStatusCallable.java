/*
 * Reads one value from the full-screen ad in a FullScreenAdHolder, chosen by kind. Kind 0 returns
 * the ad's "request_id" extra info as a string, and any other kind returns a numeric status code.
 */
package ad.gdt.nativeadapter;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdStatusCallable implements Callable {

    public final int kind;
    public final FullScreenAdHolder holder;

    public AdStatusCallable(FullScreenAdHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public Object call() {
        switch (kind) {
            case 0: {
                FullScreenAdHolder holder = this.holder;
                // Any exception while reading is swallowed and gives null, such as a null
                // extra-info map. A missing key also gives null.
                try {
                    LiteAbstractAD ad = holder.ad;
                    if (ad != null) {
                        Object val = ad.getExtraInfo().get("request_id");
                        if (val != null) {
                            return val.toString();
                        }
                    }
                } catch (Throwable th) {
                }
                return null;
            }
            default: {
                FullScreenAdHolder holder = this.holder;
                LiteAbstractAD ad = holder.ad;
                // Returns 4 when no ad is held or the ad reports itself invalid, and 2 otherwise.
                // For example, a loaded ad that is still valid gives 2.
                return (ad == null || !ad.isValid()) ? 4 : 2;
            }
        }
    }
}
