/*
 * Starts a native ad request for one slot. It chooses an express NativeExpressAD or a unified
 * NativeUnifiedAD from slotValues.isExpress(). Results go to the two listener objects built in the
 * constructor, each holding this loader. For server bidding, the loader's getAdm() markup is
 * passed to the SDK constructor; otherwise a plain request is made. loadAd stores the slot values
 * in a field before building the request.
 */
package ad.gdt.nativeadapter;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class NativeAdLoader {

    /**
     * Created once per loader and passed to every express request this loader makes.
     */
    public final GdtNativeAdListener2 expressListener;
    /**
     * Created once per loader and passed to every unified request this loader makes.
     */
    public final ScaffoldBodyLambda unifiedListener;
    public static final HashMap activeAds = new HashMap<>();
    public final GdtNativeLoader loader;

    public boolean loadInProgress;
    public WeakReference listenerRef;
    public MediationAdSlotValueSet slotValues;

    public NativeAdLoader(GdtNativeLoader loader) {
        this.expressListener = new GdtNativeAdListener2(this);
        this.unifiedListener = new ScaffoldBodyLambda(this);
        this.loader = loader;
    }

    /**
     * 加载广告
     */
    public final void loadAd(Context context, MediationAdSlotValueSet slotValues) {
        this.slotValues = slotValues;
        if (slotValues.isExpress()) {
            // The SDK objects receive the application context, not the passed one, so a passed
            // activity is not handed to them.
            Context appCtx = context.getApplicationContext();
            ADSize size;
            NativeExpressAD expressAD;
            if (loader.isServerBidding()) {
                // Width -1 and height -2 are used when no express width is set. A positive width
                // replaces only the width, truncated, so 320.7 becomes 320.
                size = new ADSize(-1, -2);
                if (slotValues.getExpressWidth() > 0.0f) {
                    size = new ADSize((int) slotValues.getExpressWidth(), -2);
                }
                // Express requests take the id from the slot values, while unified requests below
                // take it from the loader.
                String appId = slotValues.getADNId();
                String bidResponse = loader.getAdm();
                GdtNativeAdListener2 expressListener = this.expressListener;
                expressAD = new NativeExpressAD(appCtx, size, appId, expressListener, bidResponse);
            } else {
                size = new ADSize(-1, -2);
                if (slotValues.getExpressWidth() > 0.0f) {
                    size = new ADSize((int) slotValues.getExpressWidth(), -2);
                }
                String appId = slotValues.getADNId();
                GdtNativeAdListener2 listener = this.expressListener;
                expressAD = new NativeExpressAD(appCtx, size, appId, listener);
            }
            int maxDuration = slotValues.getGdtMaxVideoDuration();
            int minDuration = slotValues.getGdtMinVideoDuration();
            // Duration limits are set only when positive, so 0 or a negative value leaves that
            // limit unset.
            if (minDuration > 0) {
                expressAD.setMinVideoDuration(minDuration);
            }
            if (maxDuration > 0) {
                expressAD.setMaxVideoDuration(maxDuration);
            }

            // The slot's video option is used only if it really is a VideoOption. Anything else,
            // including null, gets a default-built option.
            VideoOption option = slotValues.getGdtVideoOption() instanceof VideoOption
                    ? (VideoOption)slotValues.getGdtVideoOption()
                    : new VideoOption.Builder().build();
            expressAD.setVideoOption(option);
            int adCount = slotValues.getAdCount();
            // Requests adCount ads, with callbacks going to expressListener.
            expressAD.loadAD(adCount);
        } else {
            Context appCtx = context.getApplicationContext();
            NativeUnifiedAD unifiedAD;
            if (loader.isServerBidding()) {
                String appId = loader.getAdnId();
                String bidResponse = loader.getAdm();
                ScaffoldBodyLambda listener = this.unifiedListener;
                unifiedAD = new NativeUnifiedAD(appCtx, appId, listener, bidResponse);
            } else {
                String appId = loader.getAdnId();
                ScaffoldBodyLambda listener = this.unifiedListener;
                unifiedAD = new NativeUnifiedAD(appCtx, appId, listener);
            }
            // The unified path sets no size or video option, only the duration limits under the
            // same positive-only rule.
            int maxDuration = slotValues.getGdtMaxVideoDuration();
            int minDuration = slotValues.getGdtMinVideoDuration();
            if (minDuration > 0) {
                unifiedAD.setMinVideoDuration(minDuration);
            }
            if (maxDuration > 0) {
                unifiedAD.setMaxVideoDuration(maxDuration);
            }
            int adCount = slotValues.getAdCount();
            // Requests adCount ads, with callbacks going to unifiedListener.
            unifiedAD.loadData(adCount);
        }
    }
}
