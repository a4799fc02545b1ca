// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.StandInFullscreenAd;

/** A full-screen ad shown between screens. */
public class MaxInterstitialAd extends StandInFullscreenAd {
  public MaxInterstitialAd(String adUnitId, Context context) {
    super(adUnitId);
  }

  public void showAd(Activity activity) {
    show();
  }
}
