/*
 * Forwards Kuaishou native ad interaction callbacks to a BindableAdapter: clicks become
 * notifyOnClickAd and impressions become notifyOnShowAd, while the download-dialog hooks do
 * nothing.
 */
package app.ks.ads;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class AppRecommendationCardLambda
implements KsNativeAd.AdInteractionListener {
    /**
     * Receives every forwarded event and is set once in the constructor.
     */
    public final BindableAdapter adapter;

    public AppRecommendationCardLambda(BindableAdapter bindableAdapter) {
        this.adapter = bindableAdapter;
    }

    @Override
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        // Returns false without calling the given listener.
        return false;
    }

    @Override
    public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
        this.adapter.notifyOnClickAd();
    }

    @Override
    public final void onAdShow(KsNativeAd ksNativeAd) {
        this.adapter.notifyOnShowAd();
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }
}
