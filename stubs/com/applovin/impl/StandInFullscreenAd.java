// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * A full-screen ad: a filled load makes it ready until it is shown or destroyed; showing reports it
 * displayed, then hidden.
 */
public abstract class StandInFullscreenAd {
  private final String adUnitId;
  protected MaxAdListener listener;
  private MaxAd ad;
  private boolean destroyed;

  protected StandInFullscreenAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    StandIn.post(() -> {
      if (destroyed) {
        return;
      }
      if (StandIn.fills(adUnitId)) {
        ad = new MaxAd() { };
        listener.onAdLoaded(ad);
      } else {
        listener.onAdLoadFailed(adUnitId, StandIn.noFill());
      }
    });
  }

  public boolean isReady() {
    return ad != null && !destroyed;
  }

  protected void show() {
    final MaxAd shown = ad;
    ad = null;
    StandIn.post(() -> {
      if (destroyed) {
        return;
      }
      if (shown == null) {
        listener.onAdDisplayFailed(null, StandIn.error(-24, "Ad is not ready to be shown"));
        return;
      }
      listener.onAdDisplayed(shown);
      watched(shown);
      listener.onAdHidden(shown);
    });
  }

  /** Called after the ad is displayed, before it is hidden. */
  protected void watched(MaxAd shown) {
  }

  public void destroy() {
    destroyed = true;
  }
}
