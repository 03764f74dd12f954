/*
 * Only onAdShow ever fires and the dislike callback is dropped; the SDK also reports clicks,
 * render results and the user's dislike choice.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

/** Stand-in for the GroMore/Pangle express (banner) ad: a placeholder view, shown when attached. */
public final class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;
    private final MediationAdManager manager;

    TTNativeExpressAd(Context context) {
        view = StandIn.placeholder(context, "Banner ad");
        manager = new MediationAdManager(this::destroy);
        StandIn.onFirstAttach(view, () -> {
            if (listener != null) listener.onAdShow(view, 0);
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    public void destroy() {
        StandIn.detach(view);
    }
}
