/*
 * Express native ad adapter that answers mediation calls by integer action code against a held
 * NativeExpressADView. call converts the incoming ValueSet to a SparseArray and forwards it to
 * applyFunction. applyFunction renders the view, returns it, destroys it, reports destroyed state,
 * sends win or loss bidding notifications, or reads the request id. When useExecutor is set, view
 * work goes to AdDispatcher as NativeExpressTask, LossNotifyTask or RequestIdCallable instead of
 * running on the calling thread.
 */
package ad.gdt.nativeadapter;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtNativeAd2 extends MediationNativeAd {
    /**
     * Chooses between handing view work to AdDispatcher tasks and calling the view directly on the
     * calling thread.
     */
    public boolean useExecutor;
    public NativeExpressADView expressView;
    /**
     * Volatile so that a destroy on one thread is seen by action 8120 queries from other threads.
     */
    public volatile boolean destroyed;
    /**
     * Must be non-null before action 8109, because destroy calls getClass() on it before touching
     * the static cache.
     */
    public AdCacheRegistry registry;

    public GdtNativeAd2(MediationAdLoaderBaseFunction function,
                              Function logFunction) {
        super(function, logFunction);
    }

    @Override
    public Object applyFunction(int action, SparseArray slot, Class clazz) {
        // Action 6083 renders the view. On the direct path nothing happens when no view is held.
        if (action == 6083) {
            if (useExecutor) {
                NativeExpressTask task = new NativeExpressTask(this, 0);
                AdDispatcher.execute(task);
            } else {
                NativeExpressADView adView = expressView;
                if (adView != null) {
                    adView.render();
                }
            }
        }
        else if (action == 6081) {
            // For server bidding, the view's own eCPM is set back as its bid price before the view
            // is returned. This reads expressView without a null check.
            if (isServerBidding()) {
                NativeExpressADView adView = expressView;
                int ecpm = adView.getECPM();
                adView.setBidECPM(ecpm);
            }
            return expressView;
        }
        else if (action == 8135) {
            // Action 8135 always answers true.
            return true;
        }
        // destroy
        else if (action == 8109) {
            // Marked first, so action 8120 reports the ad as destroyed even before the posted
            // teardown task runs.
            destroyed = true;
            registry.getClass();
            HashMap<Object, Object> cache = AdCacheRegistry.cache;
            if (cache != null) {
                registry.getClass();
                cache.remove(expressView);
            }
            // Teardown task kind 1 is posted to the main looper, so it runs on the UI thread
            // rather than the caller's thread.
            Handler handler = new Handler(Looper.getMainLooper());
            NativeExpressTask task = new NativeExpressTask(this, 1);
            handler.post(task);
        }
        else if (action == 8120) {
            return destroyed;
        }
        // sendWinNotification()
        else if (action == 8142) {
            IBidding adView = expressView;
            if (adView != null) {
                try {
                    if (useExecutor) {
                        NativeExpressTask task = new NativeExpressTask(this, 2);
                        AdDispatcher.post(task);
                    } else {
                        // The double cpm is truncated to an int, so 12.9 becomes 12.
                        double cpm = getCpm();
                        adView.sendWinNotification((int) cpm);
                    }
                } catch (Exception ignored) {}
            }
        }
        // sendLossNotification() - 使用 bidding_lose_reason
        else if (action == 8144) {
            // Key 8006 carries a map whose "bidding_lose_reason" entry goes through
            // BiddingUtils.parseLossReason. A result of -1 means no loss notification is sent.
            Object val = slot.get(8006);
            Map map = MediationValueUtil.objectValue(val, Map.class, null);
            if (map != null) {
                NativeExpressADView adView = expressView;
                if (adView != null) {
                    try {
                        val = map.get("bidding_lose_reason");
                        int reason = BiddingUtils.parseLossReason(val);
                        if (reason != -1) {
                            if (useExecutor) {
                                LossNotifyTask task = new LossNotifyTask(this, reason, 0);
                                AdDispatcher.post(task);
                            } else {
                                int loss = reason;
                                // The loss is sent with 0 as the first argument, the parsed
                                // reason, and null as the third argument.
                                adView.sendLossNotification(0, loss, null);
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
        // request_id from the ad's extra info
        else if (action == 8147) {
            // Runs the lookup as RequestIdCallable kind 0 and waits at most 500 ms. A timeout or
            // any failure prints the stack trace and returns null.
            if (useExecutor) {
                RequestIdCallable task = new RequestIdCallable(this, 0);
                Future future = AdDispatcher.submit(task);

                String result = null;
                try {
                    result = (String) future.get(500L, TimeUnit.MILLISECONDS);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return result;
            } else {
                // Same lookup as RequestIdCallable kind 0, done inline. Any exception, such as a
                // null extra-info map, yields null.
                try {
                    LADI ladi = expressView;
                    if (ladi != null) {
                        Object requestId = ladi.getExtraInfo().get("request_id");
                        if (requestId != null) {
                            return requestId.toString();
                        }
                    }
                } catch (Throwable th) {
                    // ignored
                }
                return null;
            }
        }
        // Reached by every action that does not return earlier, including 6083, 8109, 8142, 8144
        // and unknown codes.
        return MediationValueUtil.checkClassType(clazz);
    }

    @Override
    public Object call(int action, ValueSet b, Class clazz) {
        // Converts the ValueSet into the SparseArray form that applyFunction reads, for example
        // key 8006 for loss info.
        SparseArray s = AdnAdapterValueSetBuilder.converToSparseArray(b);
        return applyFunction(action, s, clazz);
    }

    @Override
    public ValueSet values() {
        // No values are exposed.
        return null;
    }
}
