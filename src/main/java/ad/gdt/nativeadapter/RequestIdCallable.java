/*
 * Performs one of several jobs chosen by kind. Kinds 0 and 1 read "request_id" from a GDT view's
 * extra info. Kinds 4 to 7, and any unmatched kind, read "llsid" from a BaseKSAd's media extra
 * info. Kind 2 delegates to ExtraInfoParser.parse, and kind 3 runs a Room update inside a
 * transaction. The payload's type must match the kind, or the cast throws ClassCastException.
 */
package ad.gdt.nativeadapter;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.kwad.sdk.api.BaseKSAd;
import com.qq.e.comm.pi.LADI;

import java.util.Map;
import java.util.concurrent.Callable;

public final class RequestIdCallable implements Callable {

    public final int kind;
    public final Object payload;

    /**
     * The parser argument is not stored. This constructor always builds kind 2 with the map as its
     * payload.
     */
    public RequestIdCallable(ExtraInfoParser parser, Map map) {
        this.kind = 2;
        this.payload = map;
    }

    public RequestIdCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public Object call() {
        switch (kind) {
            case 0: {
                GdtNativeAd2 ad = (GdtNativeAd2) payload;
                // Any exception while reading is swallowed and yields null, such as a null
                // extra-info map. A missing key also gives null.
                try {
                    LADI view = ad.expressView;
                    if (view != null) {
                        Object val = view.getExtraInfo().get("request_id");
                        if (val != null) {
                            return val.toString();
                        }
                    }
                } catch (Throwable th) {
                }
                return null;
            }
            case 1: {
                // Same lookup as kind 0, read from a GdtMediationNativeAd's adView.
                GdtMediationNativeAd ad = (GdtMediationNativeAd) payload;
                try {
                    LADI ref = ad.adView;
                    if (ref != null) {
                        Object val = ref.getExtraInfo().get("request_id");
                        if (val != null) {
                            return val.toString();
                        }
                    }
                } catch (Throwable th) {
                }
                return null;
            }
            case 2: {
                // Kind 2 needs a Map payload, which is handed unchanged to the static parser.
                return ExtraInfoParser.parse((Map) payload);
            }
            case 3: {
                RoomQueries.ActivityRetainedComponentBuilderImpl holder =
                        (RoomQueries.ActivityRetainedComponentBuilderImpl) payload;
                SharedSQLiteStatement statement = (dao.UpdateStatement) holder.statement;
                // The acquired statement is released in finally on every path, after the
                // transaction has ended.
                SupportSQLiteStatement stmt = statement.acquire();
                RoomDatabase db = (RoomDatabase) holder.database;
                // setTransactionSuccessful is reached only if executeUpdateDelete does not throw.
                // A failing update is therefore ended without being marked successful, and the
                // exception propagates.
                db.beginTransaction();
                int result;
                try {
                    result = stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    statement.release(stmt);
                }
                // Returns the affected row count boxed as an Integer, so an update touching 3 rows
                // returns 3.
                return result;
            }
            case 4: {
                // Kinds 4 to 7 differ only in the wrapper class that holds the BaseKSAd. Each one
                // swallows exceptions and returns null when the ad, map or key is missing.
                KsAdHolders.KsAdWrapper ad = (KsAdHolders.KsAdWrapper) payload;
                try {
                    BaseKSAd ksAd = ad.ad;
                    if (ksAd != null) {
                        Object val = ksAd.getMediaExtraInfo().get("llsid");
                        if (val != null) {
                            return val.toString();
                        }
                    }
                } catch (Throwable th) {
                }
                return null;
            }
            case 5: {
                KsAdHolders.KsVideoAdWrapper ad = (KsAdHolders.KsVideoAdWrapper) payload;
                try {
                    BaseKSAd ksAd = ad.ad;
                    if (ksAd != null) {
                        Object val = ksAd.getMediaExtraInfo().get("llsid");
                        if (val != null) {
                            return val.toString();
                        }
                    }
                } catch (Throwable th) {
                }
                return null;
            }
            case 6: {
                KsAdHolders.FeedAdTask ad = (KsAdHolders.FeedAdTask) payload;
                try {
                    BaseKSAd ksAd = ad.ad;
                    if (ksAd != null) {
                        Object val = ksAd.getMediaExtraInfo().get("llsid");
                        if (val != null) {
                            return val.toString();
                        }
                    }
                } catch (Throwable th) {
                }
                return null;
            }
            case 7: {
                KsAdHolders.BridgeAdapter ad = (KsAdHolders.BridgeAdapter) payload;
                try {
                    BaseKSAd ksAd = ad.ad;
                    if (ksAd != null) {
                        Object val = ksAd.getMediaExtraInfo().get("llsid");
                        if (val != null) {
                            return val.toString();
                        }
                    }
                } catch (Throwable th) {
                }
                return null;
            }
        }
        // default: InterstitialAd
        KsAdHolders.InterstitialAdListener ad = (KsAdHolders.InterstitialAdListener) payload;
        try {
            BaseKSAd ksAd = ad.ad;
            if (ksAd != null) {
                Object val = ksAd.getMediaExtraInfo().get("llsid");
                if (val != null) {
                    return val.toString();
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }
}
