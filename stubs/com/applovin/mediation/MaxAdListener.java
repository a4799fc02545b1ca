// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

/** Told what becomes of an ad. */
public interface MaxAdListener {
  void onAdLoaded(MaxAd ad);

  void onAdDisplayed(MaxAd ad);

  void onAdHidden(MaxAd ad);

  void onAdClicked(MaxAd ad);

  void onAdLoadFailed(String adUnitId, MaxError error);

  void onAdDisplayFailed(MaxAd ad, MaxError error);
}
