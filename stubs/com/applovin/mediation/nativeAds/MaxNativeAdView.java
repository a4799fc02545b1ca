// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds the binder's main view, into which a native ad is rendered. */
public class MaxNativeAdView extends FrameLayout {
  public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
    super(context);
    addView(binder.mainView);
  }

  /** Lets go of the ad shown in the view. */
  public void recycle() {
    setOnClickListener(null);
  }
}
