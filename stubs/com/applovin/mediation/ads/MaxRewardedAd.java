// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.StandInFullscreenAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** A full-screen ad that rewards the user for watching it; one instance per ad unit id. */
public class MaxRewardedAd extends StandInFullscreenAd {
  private MaxRewardedAd(String adUnitId) {
    super(adUnitId);
  }

  /**
   * Always new here; the SDK reuses one instance per ad unit id.
   */
  public static MaxRewardedAd getInstance(String adUnitId, Context context) {
    return new MaxRewardedAd(adUnitId);
  }

  public void setListener(MaxRewardedAdListener listener) {
    super.setListener(listener);
  }

  public void showAd(Activity activity) {
    show();
  }

  /** The SDK's default reward. */
  @Override
  protected void watched(MaxAd shown) {
    ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward() {
      @Override
      public String getLabel() {
        return DEFAULT_LABEL;
      }

      @Override
      public int getAmount() {
        return DEFAULT_AMOUNT;
      }
    });
  }
}
