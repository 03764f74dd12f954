/*
 * Passes feed ad load results to the owning FeedAdAdapter. An error, or a null or empty list (code
 * 80001), is reported through the adapter's adWrapper. Otherwise a FeedAdTask is built from the ad
 * and the adapter's slot values and bridge. It is started directly, or posted to the main thread
 * when postToMain is set.
 */
package app.ks.ads;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import app.download.dialog.TaskRunnable;

public final class FeedAdListener implements KsLoadManager.FeedAdListener {
    public final FeedAdAdapter adapter;

    public FeedAdListener(FeedAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        adapter.adWrapper.notifyAdFailed(code, message);
    }

    @Override
    public final void onFeedAdLoad(List<KsFeedAd> ksFeedAds) {
        FeedAdAdapter feedAdAdapter=adapter;
        if (ksFeedAds==null||ksFeedAds.isEmpty()) {
            feedAdAdapter.adWrapper.notifyAdFailed(80001, "load成功，list为空");
            return;
        }

        // Null entries are skipped, but both branches below return, so only the first non-null ad
        // gets a task.
        for (KsFeedAd ksFeedAd : ksFeedAds) {
            if (ksFeedAd == null) {
                continue;
            }

            FeedAdTask   feedAdTask=new FeedAdTask(feedAdAdapter, ksFeedAd,feedAdAdapter.slotValueSet, feedAdAdapter.bridge);
            if (feedAdAdapter.postToMain) {
                AdThreadUtils.runOnMainThread(new TaskRunnable(feedAdTask,8));
                return;
            } else {
                feedAdTask.start();
                return;
            }
        }
    }
}
