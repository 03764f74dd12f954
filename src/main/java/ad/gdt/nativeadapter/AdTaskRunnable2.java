/*
 * Runnable that acts on a BiddingAd's splash ad according to the mode given at construction: mode
 * 0 sends a win notification with the CPM truncated to int, and any other mode finishes the
 * zoom-out animation if the ad exists.
 */
package ad.gdt.nativeadapter;

import com.qq.e.ads.splash.SplashAD;

public final class AdTaskRunnable2 implements Runnable {

  public final int mode;
  public final BiddingAd bidAd;

  public AdTaskRunnable2(BiddingAd bidAd, int i) {
    this.mode = i;
    this.bidAd = bidAd;
  }

  @Override
  public final void run() {
    switch (this.mode) {
    case 0:
      this.bidAd.splashAd.sendWinNotification((int)this.bidAd.getCpm());
      break;
    default:
      SplashAD splashAd = this.bidAd.splashAd;
      if (splashAd != null) {
        splashAd.zoomOutAnimationFinish();
      }
    }
  }
}
