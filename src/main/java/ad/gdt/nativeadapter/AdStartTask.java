/*
 * Runnable that carries a BiddingAd, a Context, a load mode and a refresh flag so that a load can
 * be started later on whatever thread runs it.
 */
package ad.gdt.nativeadapter;

import android.content.Context;

public final class AdStartTask implements Runnable {
    public final BiddingAd adHolder;
    public final Context context;
    public final int loadMode;
    public final boolean forceRefresh;

    public AdStartTask(BiddingAd biddingAd, Context context, int loadMode, boolean forceRefresh) {
        this.adHolder = biddingAd;
        this.context = context;
        this.loadMode = loadMode;
        this.forceRefresh = forceRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int loadMode = this.loadMode;
        boolean forceRefresh = this.forceRefresh;
        BiddingAd biddingAd = this.adHolder;
        Context context = this.context;
        biddingAd.loadAd(context, loadMode, forceRefresh);
        // Logged only after loadAd returns, with this class name as the event tag and the same
        // context.
        AdDispatcher.logEvent(AdStartTask.class.getName(), context);
    }
}
