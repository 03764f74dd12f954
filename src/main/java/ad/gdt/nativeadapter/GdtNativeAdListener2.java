/*
 * Receives the SDK's express native ad callbacks for a NativeAdLoader and relays them to the
 * mediation layer. On load, each view with bound data is wrapped in a GdtMediationNativeAd and
 * given a SparseArray of ad values. The wrapper is then recorded in the static
 * NativeAdLoader.activeAds map, keyed by its view, and reported through the loader's success
 * callback; load errors go to notifyAdFailed instead. The later click, exposure, render and close
 * callbacks look the wrapper up by the same view, so they reach only ads registered in onADLoaded.
 * Close also removes the map entry and destroys the view.
 */
package ad.gdt.nativeadapter;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public final class GdtNativeAdListener2 implements NativeExpressAD.NativeExpressADListener {

  public final NativeAdLoader host;

  public GdtNativeAdListener2(NativeAdLoader host) {
    super();
    this.host = host;
  }

  @Override
  public final void onADClicked(NativeExpressADView adView) {
    // A null map or a view that was never registered makes the click a no-op.
    HashMap activeAds = NativeAdLoader.activeAds;
    if (activeAds != null) {
      MediationNativeAd entry = (GdtMediationNativeAd) activeAds.get(adView);
      if (entry != null) {
        entry.notifyOnClickAd();
      }
    }
  }

  @Override
  public final void onADClosed(NativeExpressADView adView) {
    HashMap activeAds = NativeAdLoader.activeAds;
    if (activeAds != null) {
      MediationNativeAd mediationNativeAd = (GdtMediationNativeAd) activeAds.get(adView);
      if (mediationNativeAd != null) {
        // 广告关闭回调
        mediationNativeAd.notifyDislikeClick("gdt信息流模板dislike接口无关闭原因", new HashMap<>());
        mediationNativeAd.notifyDislikeSelect(-1, "gdt信息流模板dislike接口无关闭原因");
      }
      // Removing the entry stops any later callback for this view from reaching the wrapper.
      activeAds.remove(adView);
    }
    // The view is destroyed even when it was never registered in the map.
    if (adView != null) {
      adView.destroy();
    }
  }

  @Override
  public final void onADExposure(NativeExpressADView adView) {
    HashMap activeAds = NativeAdLoader.activeAds;
    if (activeAds != null) {
      MediationNativeAd linkedHashMap = (GdtMediationNativeAd) activeAds.get(adView);
      if (linkedHashMap != null) {
        linkedHashMap.notifyOnShowAd();
      }
    }
  }

  @Override
  public final void onADLeftApplication(NativeExpressADView adView) {
  }

  @Override
  public final void onADLoaded(List adList) {
    Function<SparseArray<Object>, Object> gmBridge;

    // A null or empty list fails the load with the same code that onNoAD uses for a null error.
    if (adList != null && (adList.size() != 0)) {
      List<Object> loadedAdsArray;
      loadedAdsArray = new ArrayList<>();
      for (NativeExpressADView x : (List<NativeExpressADView>) adList) {
        GdtMediationNativeAd mediationNativeAd;
        if (x != null) {
          // Views that are null or lack bound data are skipped, so the list sent to
          // notifyAdSuccess can be shorter than adList, or even empty.
          if (x.getBoundData() != null) {

            gmBridge = this.host.loader.getGMBridge();
            HashMap activeAds = NativeAdLoader.activeAds;
            GdtNativeLoader loader = this.host.loader;
            boolean loadInProgress = this.host.loadInProgress;

            // Each wrapper shares the loader's bridge and copies the host's loadInProgress flag as
            // it stands at this callback.
            mediationNativeAd = new GdtMediationNativeAd(loader, gmBridge);

            mediationNativeAd.initialized = false;
            GdtMediationNativeAd mediationNativeAdKotlin = mediationNativeAd;
            MediaListenerAdapter mediaListener =
                new MediaListenerAdapter(mediationNativeAdKotlin);
            mediationNativeAd.expressView = x;
            mediationNativeAd.owner = this.host;
            mediationNativeAd.loadInProgress = loadInProgress;
            SparseArray<Object> sparseArray;

            sparseArray = new SparseArray<>();
            AdData _clean = x.getBoundData();
            // The pattern type picks the value stored under key 8060: type 2 gives 5 and also
            // attaches the media listener, type 3 gives 4, and types 1 and 4 or any other type
            // give 3.
            if (_clean.getAdPatternType() == 2) {
              x.setMediaListener(mediaListener);
              sparseArray.put(8060, 5);
            } else if (_clean.getAdPatternType() == 4 || _clean.getAdPatternType() == 1) {
              sparseArray.put(8060, 3);
            } else if (_clean.getAdPatternType() == 3) {
              sparseArray.put(8060, 4);
            } else {
              sparseArray.put(8060, 3);
            }

            sparseArray.put(8033, true);
            sparseArray.put(8045, _clean.getTitle());
            sparseArray.put(8046, _clean.getDesc());
            sparseArray.put(8059, 3);
            // Client bidding stores the eCPM clamped at zero, so -1 becomes 0.0; otherwise multi
            // bidding stores the eCPM level, and with neither mode no price is set.
            if (mediationNativeAdKotlin.isClientBidding()) {
              sparseArray.put(8016, Math.max(Double.valueOf(_clean.getECPM()), Double.valueOf(0.0D)));
            } else if (mediationNativeAdKotlin.isMultiBidding()) {
              sparseArray.put(8058, _clean.getECPMLevel());
            }
            sparseArray.put(8033, true);

            // Values are pushed before the wrapper is registered and listed, so it already carries
            // them when success is reported.
            mediationNativeAdKotlin.notifyNativeValue(sparseArray);
            activeAds.put(x, mediationNativeAdKotlin);
            loadedAdsArray.add(mediationNativeAdKotlin);
          }
        }
      }

      // Success is reported once per load callback, with every wrapper built in the loop.
      this.host.loader.notifyAdSuccess(loadedAdsArray);
    } else {
      this.host.loader.notifyAdFailed(0x13881, "list is empty");
    }
  }

  @Override
  public final void onNoAD(AdError adError) {
    if (adError != null) {
      // The SDK's error code and message are forwarded unchanged.
      this.host.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    } else {
      this.host.loader.notifyAdFailed(0x13881, "adError is null");
    }
  }

  @Override
  public final void onRenderFail(NativeExpressADView adView) {
    HashMap activeAds = NativeAdLoader.activeAds;
    if (activeAds != null) {
      MediationNativeAd mediationNativeAd = (GdtMediationNativeAd) activeAds.get(adView);
      if (mediationNativeAd != null) {
        // Render failure passes the view on with a fixed code and a fixed message.
        mediationNativeAd.notifyRenderFail(adView, 0x13883, "渲染失败");
      }
    }
  }

  @Override
  public final void onRenderSuccess(NativeExpressADView adView) {
    HashMap activeAds = NativeAdLoader.activeAds;
    if (activeAds != null) {
      MediationNativeAd mediationNativeAd = (GdtMediationNativeAd) activeAds.get(adView);
      if (mediationNativeAd != null) {
        // Nothing is measured from the view; the fixed values -1 and -2 are passed on every
        // success.
        mediationNativeAd.notifyRenderSuccess(-1F, -2F);
      }
    }
  }
}
