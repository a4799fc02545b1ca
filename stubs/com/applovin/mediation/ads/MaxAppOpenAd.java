// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.StandInFullscreenAd;

/** A full-screen ad shown when the app opens or returns. */
public class MaxAppOpenAd extends StandInFullscreenAd {
  public MaxAppOpenAd(String adUnitId, Context context) {
    super(adUnitId);
  }

  public void showAd() {
    show();
  }
}
