/*
 * Adapts a native unified ad to the mediation layer. call() converts a ValueSet to a SparseArray
 * and hands it to applyFunction, which dispatches on an integer type code to resume, pause,
 * release, readiness, request-id, bidding win/loss, feedback, view binding, logo and media-view
 * operations. When deferCalls is set, most SDK calls are wrapped in ActionRunnable, CallableTask,
 * LossNotifyTask or BindViewTask and handed to AdDispatcher: on the main thread, asynchronously,
 * or as a Future waited on for up to 500 ms. Otherwise they run directly against nativeAdData.
 * getMediaView creates one MediaView per instance, which bindNativeAdToView places into the
 * developer's media container.
 */
package ad.gdt.nativeadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtNativeAd extends MediationNativeAd {

    /**
     * Volatile, so a value set by type 8109 is visible to a later 8120 query made from another
     * thread.
     */
    public volatile boolean released;
    // When set, SDK calls are handed to AdDispatcher instead of being made directly.
    public boolean deferCalls;
    public MediaView mediaView;
    public NativeUnifiedADData nativeAdData;
    public VideoOption videoOption;
    public GdtNativeLoader loader;
    public Context context;

    public GdtNativeAd(MediationAdLoaderBaseFunction f,
                       Function viewBinderConverter) {
        super(f, viewBinderConverter);
    }

    /**
     * Returns null until context is set. Otherwise it creates the MediaView once, sized
     * MATCH_PARENT and with a GlobalLayoutListener. Every call detaches it from any current
     * parent, so the caller can add it again without Android rejecting a view that already has a
     * parent.
     */
    public final MediaView getMediaView() {
        if (context != null) {
            if (mediaView == null) {
                mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (mediaView.getViewTreeObserver() != null) {
                    mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
                }
            }

            if (mediaView != null && mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            return mediaView;
        }
        return null;
    }

    /**
     * Merges videoViews into creativeViews, then makes root's first child a NativeAdContainer
     * holding the developer views. It binds CTA views, calls bindAdToView and installs a click
     * listener. When nativeAdData is null, only the list merge and nothing else happens.
     */
    public final void bindNativeAdToView(final Context context, ViewGroup root, List<View> clickViews,
                                   List<View> creativeViews,
                                   List<View> videoViews,
                                   MediationViewBinder viewBinder) {
        final NativeUnifiedADData ad = nativeAdData;
        if (videoViews != null) {
            // A fresh list is made only when creativeViews is null; otherwise the caller's own
            // list gains the video views.
            if (creativeViews == null) {
                creativeViews = new ArrayList<>();
            }
            creativeViews.addAll(videoViews);
        }
        // Under server bidding, the ad's own eCPM is reported as the bid price before binding.
        if (isServerBidding()) {
            if (ad != null) {
                ad.setBidECPM(ad.getECPM());
            }
        }
        if (ad != null) {
            // A null context falls back to root's context, so root must be non-null here.
            Context ctx = context == null ? root.getContext() : context;
            NativeAdContainer nativeAdContainer;
            // Wrap the developer's views in a NativeAdContainer, or reuse the one from an earlier bind.
            if (root.getChildCount() == 0 || (!(root.getChildAt(0) instanceof NativeAdContainer))) {
                nativeAdContainer = new NativeAdContainer(ctx);
                nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                // Always takes index 0, because each removal shifts the rest down. Each moved
                // child is tagged so that a later rebind can tell developer views from views added
                // afterwards.
                while (root.getChildCount() > 0) {
                    View child = root.getChildAt(0);
                    child.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    root.removeViewInLayout(child);
                    nativeAdContainer.addView(child, child.getLayoutParams());
                }
                // removeViewInLayout skips a relayout per child, so removeAllViews on the
                // already-empty root triggers a single layout. The container is then added with
                // -1, -1, that is MATCH_PARENT in both directions.
                root.removeAllViews();
                root.addView(nativeAdContainer, -1, -1);
            } else {
                nativeAdContainer = (NativeAdContainer) root.getChildAt(0);
                // Keep only the developer's tagged views.
                for (int i = 0; i < nativeAdContainer.getChildCount(); ) {
                    View v = nativeAdContainer.getChildAt(i);
                    if (v == null) {
                        i++;
                        continue;
                    }
                    Object obj = v.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                    if (obj != null && (obj instanceof String) && ((String) obj).equals("tt_gdt_developer_view")) {
                        i++;
                    } else {
                        nativeAdContainer.removeView(v);
                    }
                }
            }
            if (viewBinder != null) {
                FrameLayout favor = root.findViewById(viewBinder.mediaViewId);
                if (favor != null) {
                    int type = getImageMode();
                    // Only image mode 5 gets the MediaView; in any other mode the media container
                    // is left as it is.
                    if (type == 5) {
                        MediaView mediaView = getMediaView();

                        favor.removeAllViews();
                        favor.addView(mediaView, -1, -1);

                    }
                }
                if (!TextUtils.isEmpty(ad.getCTAText())) {
                    // The CTA view is looked up by id and put in the list whatever the lookup
                    // returns.
                    View view = root.findViewById(viewBinder.callToActionId);
                    List<View> views = new ArrayList<>();
                    views.add(view);
                    ad.bindCTAViews(views);
                }
            } else {
                // Without a binder, every creative view, including the merged video views, is
                // bound as a CTA view when the ad has CTA text.
                if (creativeViews != null && !TextUtils.isEmpty(ad.getCTAText())) {
                    ad.bindCTAViews(creativeViews);
                }
            }

            // The container is passed as the ad root, with the click and creative lists as given
            // and null in the third position.
            nativeAdData.bindAdToView(ctx,
                    nativeAdContainer, null, clickViews, creativeViews);
            ad.setNativeAdEventListener(new NativeCallbacks.ClickListener(this, 16));
        }
    }

    /**
     * Type codes that do not return inside their branch fall through to
     * checkClassType(callbackCls). So 8148, 8149, 8109, 8191, 8192, 8142, 8144, 8194 and 8159
     * return that default, as does 8267 when context is null.
     */
    @Override
    public final Object applyFunction(int type, SparseArray option, Class callbackCls) {
        if (type == 8148) {
            // 8148 and 8149 resume and pause. When deferCalls is set, they post ActionRunnable
            // kinds 0 and 1 to the main thread through AdDispatcher instead of calling the SDK.
            if (!deferCalls) {
                if (nativeAdData != null) {
                    nativeAdData.resume();
                }
            } else {
                ActionRunnable r = new ActionRunnable(this, 0);
                AdDispatcher.runOnMainThread(r);
            }
        } else if (type == 8149) {
            if (!deferCalls) {
                if (nativeAdData != null) {
                    nativeAdData.pauseVideo();
                }
            } else {
                ActionRunnable r = new ActionRunnable(this, 1);
                AdDispatcher.runOnMainThread(r);
            }
        } else if (type == 8109) {
            // The flag is set before the cleanup is posted, so an 8120 query reports true even
            // before the posted ActionRunnable kind 2 has run. This branch posts through a
            // main-looper Handler regardless of deferCalls.
            released = true;
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 2));
        } else if (type == 8120) {
            return released;
        } else if (type == 8191) {
            // 8191 and 8192 pause and resume the app download, deferred as ActionRunnable kinds 3
            // and 4.
            if (!deferCalls) {
                if (nativeAdData != null) {
                    nativeAdData.pauseAppDownload();
                }
            } else {
                ActionRunnable r = new ActionRunnable(this, 3);
                AdDispatcher.runOnMainThread(r);
            }
        } else if (type == 8192) {
            if (!deferCalls) {
                if (nativeAdData != null) {
                    nativeAdData.resumeAppDownload();
                }
            } else {
                ActionRunnable r = new ActionRunnable(this, 4);
                AdDispatcher.runOnMainThread(r);
            }
        } else if (type == 8121) {
            // 4 unless the ad reports a status or is valid (2)
            int rs = 4;
            if (deferCalls) {
                // Blocks the caller for at most 500 ms waiting on CallableTask kind 1. A timeout,
                // interruption or task failure is printed and leaves rs at 4, as does a null
                // result.
                Future future = AdDispatcher.submit(
                        new CallableTask(this, 1)
                );
                try {
                    Integer value = (Integer) future.get(500, TimeUnit.MILLISECONDS);
                    if (value != null) {
                        rs = value;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Directly, a missing ad or one that is not valid leaves rs at 4.
                if (nativeAdData != null && nativeAdData.isValid()) {
                    rs = 2;
                }
            }
            // The numeric status is turned into the caller's expected form together with option
            // and callbackCls.
            return isReadyStatusForProto2(rs, option, callbackCls);
        } else if (type == 8147) {
            if (deferCalls) {
                Future future = AdDispatcher.submit(
                        new CallableTask(this, 0)
                );
                try {
                    // Same 500 ms wait as the readiness check; any failure yields a null request
                    // id.
                    return (String) future.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            } else {
                try {
                    Object ext = null;
                    LADI ad = nativeAdData;
                    if (ad != null) {
                        // A null extra-info map throws inside the try and, like a missing
                        // request_id key, ends in null.
                        ext = ad.getExtraInfo().get("request_id");
                    }
                    if (ext != null) {
                        return ext.toString();
                    }
                } catch (Throwable ignore) {
                }
                return null;
            }
        } else if (type == 8142) {
            if (nativeAdData != null) {
                try {
                    if (deferCalls) {
                        // Deferred win reporting runs off the caller's thread through
                        // AdDispatcher.runAsync; in both paths exceptions are discarded.
                        ActionRunnable r = new ActionRunnable(this, 5);
                        AdDispatcher.runAsync(r);
                    } else {
                        IBidding adData = this.nativeAdData;
                        // The cpm from getCpm() is cast to int before it is reported.
                        adData.sendWinNotification((int) getCpm());
                    }
                } catch (Exception exception) {
                }
            }
        } else if (type == 8144) {
            // Option key 8006 carries the map whose bidding_lose_reason entry is parsed.
            Map<String, Object> extraInfo = MediationValueUtil.objectValue(
                    option.get(8006),
                    Map.class, null
            );
            if (extraInfo != null && nativeAdData != null) {
                try {
                    Object lossReasonObj = extraInfo.get("bidding_lose_reason");
                    int lossReason = BiddingUtils.parseLossReason(lossReasonObj);
                    // -1 means no usable loss reason
                    if (lossReason != -1) {
                        if (deferCalls) {
                            LossNotifyTask task = new LossNotifyTask(this, lossReason, 1);
                            AdDispatcher.runAsync(task);
                        } else {
                            // The reason is sent with 0 as the first argument and null as the
                            // third.
                            nativeAdData.sendLossNotification(0, lossReason, null);
                        }
                    }
                } catch (Exception x) {
                }
            }
        } else if (type == 8194) {
            if (!deferCalls) {
                if (nativeAdData != null) {
                    // 8194 sends negative feedback, deferred as ActionRunnable kind 6.
                    nativeAdData.negativeFeedback();
                }
            } else {
                ActionRunnable task = new ActionRunnable(this, 6);
                AdDispatcher.runOnMainThread(task);
            }
        } else if (type == 8159) {
            // Option keys 20033 and 8067 to 8071 carry the activity, parent, click, creative and
            // video view lists and a callback, each defaulting to null when absent.
            Activity activity = MediationValueUtil.objectValue(
                    option.get(20033),
                    Activity.class, (Activity) null
            );
            ViewGroup adParent = MediationValueUtil.objectValue(
                    option.get(8067),
                    ViewGroup.class, (ViewGroup) null
            );
            List<View> clickViews = MediationValueUtil.objectValue(
                    option.get(8068),
                    List.class, (List<View>) null
            );
            List<View> creativeViews = MediationValueUtil.objectValue(
                    option.get(8069),
                    List.class, (List<View>) null
            );
            List<View> videoViews = MediationValueUtil.objectValue(
                    option.get(8070),
                    List.class, (List<View>) null
            );
            Object callback = MediationValueUtil.objectValue(
                    option.get(8071),
                    Object.class, null
            );
            if (deferCalls) {
                // The deferred task receives the raw callback, while the direct path below first
                // converts it to a view binder through covertToFunction and wrapConverter.
                BindViewTask task = new BindViewTask(this, activity,
                        adParent, clickViews, creativeViews, videoViews, callback, 0);
                AdDispatcher.runOnMainThread(task);
            } else {
                bindNativeAdToView(activity, adParent, clickViews,
                        creativeViews, videoViews,
                        BiddingUtils.wrapConverter(
                                AdnAdapterBridgeWrapper.covertToFunction(callback)
                        ));
            }
        } else if (type == 8267) {
            if (context != null) {
                // The bundled logo bitmap is decoded only when a context is set; otherwise the
                // default result is returned.
                return BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.tt_gdt_logo
                );
            }
        } else if (type == 6164) {
            if (context != null) {
                return getMediaView();
            }
            return null;
        }
        return MediationValueUtil.checkClassType(callbackCls);
    }

    @Override
    public final Object call(int i, ValueSet valueSet, Class callbackCls) {
        // Every call entry point goes through this conversion, so applyFunction always sees a
        // SparseArray.
        SparseArray<Object> option = AdnAdapterValueSetBuilder.converToSparseArray(valueSet);
        return applyFunction(i, option, callbackCls);
    }
}
