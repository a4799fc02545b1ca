// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** Told what becomes of native ads; each method does nothing unless overridden. */
public abstract class MaxNativeAdListener {
  public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
  }

  public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
  }

  public void onNativeAdClicked(MaxAd ad) {
  }
}
