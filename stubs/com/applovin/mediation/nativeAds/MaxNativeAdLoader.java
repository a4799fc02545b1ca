// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAd;

/** Loads native ads into the views it is given; a tap on such a view reports a click. */
public class MaxNativeAdLoader {
  private final String adUnitId;
  private MaxNativeAdListener listener;
  private boolean destroyed;

  public MaxNativeAdLoader(String adUnitId, Context context) {
    this.adUnitId = adUnitId;
  }

  public void setNativeAdListener(MaxNativeAdListener listener) {
    this.listener = listener;
  }

  public void loadAd(final MaxNativeAdView nativeAdView) {
    StandIn.post(() -> {
      if (destroyed) {
        return;
      }
      if (!StandIn.fills(adUnitId)) {
        listener.onNativeAdLoadFailed(adUnitId, StandIn.noFill());
        return;
      }
      final MaxAd ad = new MaxAd() { };
      nativeAdView.setOnClickListener(v -> listener.onNativeAdClicked(ad));
      listener.onNativeAdLoaded(nativeAdView, ad);
    });
  }

  /** Releases an ad this loader loaded. */
  public void destroy(MaxAd ad) {
  }

  public void destroy() {
    destroyed = true;
  }
}
