/*
 * Adapts a GDT unified native ad to the mediation layer's request-code interface. call converts a
 * ValueSet into a SparseArray, and applyFunction branches on the integer code. Each action either
 * works directly on nativeAd or, when usesBridge is set, is handed to AdDispatcher as a task;
 * queries on that path wait at most 500 ms for the task's answer. bindNativeView wraps the host
 * view group's children in a NativeAdContainer, binds call-to-action and media views, and
 * registers a click listener. ensureMediaView lazily creates the one MediaView that both the media
 * request and binding share.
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
import com.bytedance.msdk.adapter.gdt.R_2;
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

public final class GdtNativeAdAdapter extends MediationNativeAd {
    /**
     * Volatile so that once the 8109 request sets it, a later 8120 query on another thread reads
     * true.
     */
    public volatile boolean released;
    /**
     * Chooses the path for every action: true sends work through AdDispatcher tasks, false calls
     * nativeAd directly.
     */
    public boolean usesBridge;
    public Context context;
    public NativeUnifiedADData nativeAd;
    public FrameLayout.LayoutParams layoutParams;
    public VideoOption videoOption;
    public NativeMediaListener mediaListener;
    /**
     * Created once by ensureMediaView and reused, so every bind and every 6164 request handles the
     * same view instance.
     */
    public MediaView mediaView;
    public GdtNativeAdAdapter(MediationAdLoaderBaseFunction adLoader, Function classChecker) {
        super(adLoader, classChecker);
    }

    @Override
    public final Object call(int i, ValueSet valueSet, Class cls) {
        // Only converts the ValueSet; all request handling lives in applyFunction.
        return applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }

    @Override
    public final Object applyFunction(int i, SparseArray sparseArray, Class cls) {
        // Download-status query; both paths answer with the mediation status codes that
        // mapAppStatus produces.
        if (i == 8193) {
            if (!usesBridge) {
                return Integer.valueOf(mapAppStatus());
            } else {
                // Waits up to 500 ms for query task mode 1. A timeout, an interruption or a failed
                // cast is caught and printed, and the branch then returns 1, the same value
                // mapAppStatus gives when the status is unknown.
                Future appDownloadStatus = AdDispatcher.submit(new AdQueryTask(this, 1));
                try {
                    Integer integer = (Integer) appDownloadStatus.get(500, TimeUnit.MILLISECONDS);
                    if (integer != null) {
                        return integer;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Integer.valueOf(1);
            }
        } else if (i == 8194) {
            if (usesBridge) {
                // Negative feedback on the bridge path is posted as action 6 and does not wait for
                // a result.
                AdDispatcher.post(new NativeAdActionTask(this, 6));
            } else {
                NativeUnifiedADData nativeUnifiedADData2 = nativeAd;
                if (nativeUnifiedADData2 != null) {
                    nativeUnifiedADData2.negativeFeedback();
                }
            }
        } else if (i == 8120) {
            return Boolean.valueOf(released);
        } else {
            if (i == 8109) {
                // The flag is set before the release task is queued, so an 8120 query reports true
                // at once even though task 2 has not run yet.
                released = true;
                // Unlike the other actions, release goes to the main looper on both paths rather
                // than through AdDispatcher.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new NativeAdActionTask(this, 2));
            } else if (i == 8148) {
                if (!usesBridge) {
                    NativeUnifiedADData nativeUnifiedADData3 = nativeAd;
                    if (nativeUnifiedADData3 != null) {
                        nativeUnifiedADData3.resume();
                    }
                } else {
                    AdDispatcher.post(new NativeAdActionTask(this, 0));
                }
            } else if (i == 8149) {
                if (!usesBridge) {
                    NativeUnifiedADData nativeUnifiedADData4 = nativeAd;
                    if (nativeUnifiedADData4 != null) {
                        nativeUnifiedADData4.pauseVideo();
                    }
                } else {
                    AdDispatcher.post(new NativeAdActionTask(this, 1));
                }
            } else if (i == 8191) {
                if (!usesBridge) {
                    NativeUnifiedADData nativeUnifiedADData5 = nativeAd;
                    if (nativeUnifiedADData5 != null) {
                        nativeUnifiedADData5.pauseAppDownload();
                    }
                } else {
                    AdDispatcher.post(new NativeAdActionTask(this, 3));
                }
            } else if (i == 8192) {
                if (!usesBridge) {
                    NativeUnifiedADData nativeUnifiedADData6 = nativeAd;
                    if (nativeUnifiedADData6 != null) {
                        nativeUnifiedADData6.resumeAppDownload();
                    }
                } else {
                    AdDispatcher.post(new NativeAdActionTask(this, 4));
                }
            } else if (i == 8121) {
                if (usesBridge) {
                    Future isReady = AdDispatcher.submit(new AdQueryTask(this, 2));
                    // Starts at 4, the same value the direct path uses for a missing or invalid
                    // ad, so a timeout or a null answer counts as not ready.
                    Integer readyStatus = 4;
                    try {
                        Integer integer2 = (Integer) isReady.get(500, TimeUnit.MILLISECONDS);
                        if (integer2 != null) {
                            readyStatus = integer2;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return isReadyStatusForProto2(readyStatus, sparseArray, cls);
                }
                int isReadyStatus = 4;
                LADI ladi = nativeAd;
                // Only a non-null ad whose isValid() is true yields 2; every other case keeps 4.
                if (ladi != null && ladi.isValid()) {
                    isReadyStatus = 2;
                }
                return isReadyStatusForProto2(Integer.valueOf(isReadyStatus), sparseArray, cls);
            } else if (i == 8147) {
                if (usesBridge) {
                    Future requestid = AdDispatcher.submit(new AdQueryTask(this, 0));
                    try {
                        // Request id from query task mode 0. Any failure, including a result that
                        // is not a String, is printed and the branch returns null.
                        return (String) requestid.get(500, TimeUnit.MILLISECONDS);
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }
                    return null;
                }
                try {
                    LADI ladi2 = nativeAd;
                    if (ladi2 != null) {
                        // Takes the id from the ad's extra-info map and converts it to a String.
                        // Any Throwable from this lookup is swallowed, and null is returned.
                        Object obj = ladi2.getExtraInfo().get("request_id");
                        if (obj != null) {
                            return obj.toString();
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
            }  else if (i == 8144) {
                // Loss report. The reason is read from the map stored under key 8006. Nothing is
                // sent when that map is missing or there is no ad.
                Map<String, Object> value = MediationValueUtil.objectValue(sparseArray.get(8006), Map.class, null);
                if (value != null && nativeAd != null) {
                    try {
                        int integer3 = AuthCardUpdater.toLossReason(value.get("bidding_lose_reason"));
                        // -1 from toLossReason means no usable reason, so no loss notification
                        // goes out. Any exception during conversion or sending is ignored.
                        if (integer3 != -1) {
                            if (usesBridge) {
                                AdDispatcher.execute(new LossNotifyTask(this, integer3, 2));
                            } else {
                                nativeAd.sendLossNotification(0, integer3, null);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else if (i == 8142) {
                IBidding bidding = nativeAd;
                if (bidding != null) {
                    try {
                        if (usesBridge) {
                            AdDispatcher.execute(new NativeAdActionTask(this, 5));
                        } else {
                            // The win price is getCpm() cast to int, which truncates the fraction:
                            // 12.9 becomes 12.
                            bidding.sendWinNotification((int) getCpm());
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else if (i == 8268) {
                if (nativeAd != null) {
                    // Video duration is boxed as a Double. When there is no ad, the branch falls
                    // through to the default return.
                    return Double.valueOf(nativeAd.getVideoDuration());
                }
            } else if (i != 8269) {
                if (i == 8267) {
                    Context context2 = this.context;
                    if (context2 != null) {
                        // The logo bitmap is decoded from resources again on every request.
                        // Without a context, the branch falls through to the default.
                        return BitmapFactory.decodeResource(context2.getResources(), R_2.drawable.tt_gdt_logo);
                    }
                } else if (i == 6164) {
                    Context context2 = this.context;
                    if (context2 != null) {
                        return ensureMediaView();
                    }
                    return null;
                } else if (i == 8159) {
                    // Binding arguments come from keys 20033 and 8067–8071. A missing key yields
                    // null, so a call with no CTA lists still binds.
                    Activity activity = MediationValueUtil.objectValue(sparseArray.get(20033), Activity.class, null);
                    ViewGroup viewGroup = MediationValueUtil.objectValue(sparseArray.get(8067), ViewGroup.class, null);
                    List<View> list = MediationValueUtil.objectValue(sparseArray.get(8068), List.class, null);
                    List<View> list2 = MediationValueUtil.objectValue(sparseArray.get(8069), List.class, null);
                    List<View> list3 = MediationValueUtil.objectValue(sparseArray.get(8070), List.class, null);
                    Object proto2BindCallback = MediationValueUtil.objectValue(sparseArray.get(8071), Object.class, null);
                    if (usesBridge) {
                        AdDispatcher.post(new BindViewTask(this, activity, viewGroup, list, list2, list3, proto2BindCallback, 1));
                    } else {
                        // The direct path turns the callback object into a MediationViewBinder
                        // first. The bridge path hands the raw callback to BindViewTask.
                        bindNativeView(activity, viewGroup, list, list2, list3, AuthCardUpdater.toViewBinder(AdnAdapterBridgeWrapper.covertToFunction(proto2BindCallback)));
                    }
                }
            }
        }
        // Reached by any unknown code and by any branch that returns nothing itself; the value
        // depends only on the requested class.
        return MediationValueUtil.checkClassType(cls);
    }

    /**
     * Binds the ad into viewGroup. The binder, when given, supplies the media-frame and CTA view
     * ids; otherwise list2 holds the CTA views and list supplies the clickable views.
     */
    public final void bindNativeView(Context context, ViewGroup viewGroup, List<View> list, List<View> list2, List<View> list3, MediationViewBinder mediaViewIdId) {
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        // list3 is appended to list2, mutating the caller's list when one was passed. For example,
        // list2 [a] and list3 [b] give CTA views [a, b].
        if (list3 != null) {
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            list2.addAll(list3);
        }
        // Under server bidding, the ad's bid eCPM is set to its own reported eCPM before binding.
        if (isServerBidding() && nativeUnifiedADData != null) {
            nativeUnifiedADData.setBidECPM(nativeUnifiedADData.getECPM());
        }
        if (nativeUnifiedADData != null) {
            Context context1;
            // A null context falls back to the host view group's context, which is then used both
            // for a new container and for bindAdToView.
            if (context == null) {
                context1 = viewGroup.getContext();
            } else {
                context1 = context;
            }
            NativeAdContainer nativeAdContainer;
            // A NativeAdContainer as the first child means an earlier bind already wrapped this
            // group, so it is reused instead of nesting another.
            if (viewGroup.getChildCount() != 0 && (viewGroup.getChildAt(0) instanceof NativeAdContainer)) {
                nativeAdContainer = (NativeAdContainer) viewGroup.getChildAt(0);
                // Reuse the existing container, dropping everything but the developer's own views.
                for (int i = 0; i < nativeAdContainer.getChildCount(); ) {
                    // i advances only when a child is kept, because removing a view shifts the
                    // next one into slot i. Children [dev, ad, dev] give: i=0 keeps dev, i=1
                    // removes ad, slot 1 now holds dev and is kept, and the loop ends.
                    View childView = nativeAdContainer.getChildAt(i);
                    if (childView != null) {
                        Object tagObject = childView.getTag(R_2.id.tt_mediation_gdt_developer_view_tag_key);
                        if (tagObject != null && tagObject instanceof String && ((String) tagObject).equals("tt_gdt_developer_view")) {
                            i++;
                        } else {
                            nativeAdContainer.removeView(childView);
                        }
                    } else {
                        i++;
                    }
                }
            } else {
                // First bind. Each existing child moves into a new container and is tagged as a
                // developer view, so later rebinds keep it and drop only views added since.
                nativeAdContainer = new NativeAdContainer(context1);
                nativeAdContainer.setTag(R_2.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                while (viewGroup.getChildCount() > 0) {
                    View childAt = viewGroup.getChildAt(0);
                    childAt.setTag(R_2.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    // The child is detached before addView because a view can have only one
                    // parent; adding it while still attached would throw.
                    viewGroup.removeViewInLayout(childAt);
                    nativeAdContainer.addView(childAt, childAt.getLayoutParams());
                }
                viewGroup.removeAllViews();
                // The container fills the group, since -1 is MATCH_PARENT for both width and
                // height.
                viewGroup.addView(nativeAdContainer, -1, -1);
            }
            if (mediaViewIdId != null) {
                FrameLayout mediaViewFrame = viewGroup.findViewById(mediaViewIdId.mediaViewId);
                // The shared media view goes into the frame only when getImageMode() returns 5.
                // The frame is emptied first so that repeated binds do not stack views.
                if (mediaViewFrame != null && getImageMode() == 5) {
                    View mediaView = ensureMediaView();
                    mediaViewFrame.removeAllViews();
                    mediaViewFrame.addView(mediaView, -1, -1);
                }
                // With a binder, only the single view found by callToActionId is registered as the
                // CTA, and only when the ad has CTA text.
                if (!TextUtils.isEmpty(nativeUnifiedADData.getCTAText())) {
                    View callView = viewGroup.findViewById(mediaViewIdId.callToActionId);
                    List<View> viewList = new ArrayList<>();
                    viewList.add(callView);
                    nativeUnifiedADData.bindCTAViews(viewList);
                }
            } else {
                if (list2 != null && !TextUtils.isEmpty(nativeUnifiedADData.getCTAText())) {
                    nativeUnifiedADData.bindCTAViews(list2);
                }
            }
            // The ad is attached to the container using the layoutParams field, list as clickable
            // views and the merged list2 as CTA views.
            this.nativeAd.bindAdToView(context1, nativeAdContainer, layoutParams, list, list2);
            // Video is bound only if a media view was created earlier through ensureMediaView. A
            // default VideoOption is built when none was set.
            if (mediaView != null) {
                nativeUnifiedADData.bindMediaView(mediaView,
                        videoOption == null ? new VideoOption.Builder().build() : videoOption, mediaListener);
            }
            // The event listener is replaced on each bind, so only the latest bind receives click
            // events.
            nativeUnifiedADData.setNativeAdEventListener(new NativeCallbacks.ClickListener(this, 17));
        }
    }

    /**
     * Returns the cached MediaView, creating it at full size on first use, or null when there is
     * no context. It is removed from any current parent so the caller can add it to a new one.
     */
    public final MediaView ensureMediaView() {
        Context context = this.context;
        if (context == null) {
            return null;
        }
        if (this.mediaView == null) {
            MediaView mediaView = new MediaView(this.context);
            mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.mediaView = mediaView;
        }
        if (this.mediaView != null && this.mediaView.getParent() != null) {
            ((ViewGroup) this.mediaView.getParent()).removeView(this.mediaView);
        }
        return this.mediaView;
    }

    // Maps the GDT app status to the mediation download status code; 1 when unknown.
    public final int mapAppStatus() {
        // Single-bit GDT statuses map one to one, for example 4 → 2 and 64 → 7. Combined or
        // unlisted values such as 3, and a null ad, all fall through to the final return.
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            int appStatus = nativeUnifiedADData.getAppStatus();
            if (appStatus == 0) {
                return 0;
            }
            if (appStatus == 1) {
                return 6;
            }
            if (appStatus == 2) {
                return 8;
            }
            if (appStatus == 4) {
                return 2;
            }
            if (appStatus == 8) {
                return 5;
            }
            if (appStatus == 16) {
                return 4;
            }
            if (appStatus == 32) {
                return 3;
            }
            if (appStatus == 64) {
                return 7;
            }
        }
        return 1;
    }
}
