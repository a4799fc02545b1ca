// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * A view that shows banner or MREC ads: after loadAd it loads another every 30 s while auto-refresh
 * is on; a tap on it reports a click.
 */
public class MaxAdView extends FrameLayout {
  private static final long REFRESH_MILLIS = 30_000L;

  private final String adUnitId;
  private final Runnable load = this::load;
  private MaxAdViewAdListener listener;
  private MaxAd ad;
  private boolean autoRefresh = true;
  private boolean destroyed;

  /**
   * The format is ignored here; the SDK sizes and requests ads by it.
   */
  public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
    super(context);
    this.adUnitId = adUnitId;
    setOnClickListener(v -> {
      if (ad != null) {
        listener.onAdClicked(ad);
      }
    });
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    StandIn.cancel(load);
    StandIn.post(load);
  }

  private void load() {
    if (destroyed) {
      return;
    }
    if (StandIn.fills(adUnitId)) {
      ad = new MaxAd() { };
      // a placeholder for the ad's creative
      setBackgroundColor(Color.LTGRAY);
      listener.onAdLoaded(ad);
    } else {
      listener.onAdLoadFailed(adUnitId, StandIn.noFill());
    }
    if (autoRefresh) {
      StandIn.postDelayed(load, REFRESH_MILLIS);
    }
  }

  public void startAutoRefresh() {
    autoRefresh = true;
    StandIn.cancel(load);
    StandIn.postDelayed(load, REFRESH_MILLIS);
  }

  public void stopAutoRefresh() {
    autoRefresh = false;
    StandIn.cancel(load);
  }

  public void destroy() {
    destroyed = true;
    StandIn.cancel(load);
  }
}
