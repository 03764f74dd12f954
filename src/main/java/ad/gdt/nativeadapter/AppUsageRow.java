/*
 * Runnable that acts on a BannerAdHolder's banner view according to its construction mode: mode 0
 * destroys the view when one is present, and any other mode sends a win notification with the CPM
 * truncated to int.
 */
package ad.gdt.nativeadapter;

import com.qq.e.ads.banner2.UnifiedBannerView;

public final class AppUsageRow implements Runnable {

  public final int mode;
  public final BannerAdHolder bannerHolder;

  public AppUsageRow(BannerAdHolder bannerHolder, int i) {
    this.mode = i;
    this.bannerHolder = bannerHolder;
  }

  @Override
  public final void run() {
    switch (this.mode) {
    case 0:
      UnifiedBannerView bannerView = bannerHolder.bannerView;
      if (bannerView != null) {
        bannerView.destroy();
      }
      break;
    default:
      this.bannerHolder.bannerView.sendWinNotification((int)this.bannerHolder.getCpm());
    }
  }
}
